/*
 * Wraps the total whiteboard count together with one detail object that holds the per-state
 * counts.
 */
package com.talberel.device.bo;

/**
 * 展示电子白板数、开会数、空闲数
 *
 */
public class BoardStatusRestultBO {
    
    /**
     * 电子白板总数
     */
    private int totalSize;
    
    /**
     * 电子白板详情
     */
    private BoardStatusDetailBO statusDetail = new BoardStatusDetailBO();

    
    
    
    
	/**
	 * Embeds the detail's own toString in the output.
	 */
	@Override
	public String toString() {
		return "BoardStatusRestultBO [totalSize=" + totalSize + ", statusDetail=" + statusDetail + "]";
	}

	public int getTotalSize() {
		return totalSize;
	}

	public void setTotalSize(int totalSize) {
		this.totalSize = totalSize;
	}

	/**
	 * Returns the object created at construction, so callers can fill counts on it directly. It is
	 * null only if setStatusDetail was given null.
	 */
	public BoardStatusDetailBO getStatusDetail() {
		return statusDetail;
	}

	/**
	 * Replaces the whole detail object instead of copying its counts.
	 */
	public void setStatusDetail(BoardStatusDetailBO statusDetail) {
		this.statusDetail = statusDetail;
	}
    
}
