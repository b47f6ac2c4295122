/*
 * Maps old material download status codes to new ones: each constant pairs an old code, a new code
 * and a description, and getNewStatuByOld scans the constants to translate.
 */
package com.talberel.play.constant;

public enum  PlanMaterialDownloadStatus {
    /**
     * The two orderings differ: old 1 and 2 mean success and failure, while new 1 and 2 mean
     * downloading and success.
     */
    NOT_DOWNLOAD(0,0,"未下载"),
    DOWNLOADING(3,1,"下载中"),
    SUCCESS_DOWNLOAD(1,2,"下载成功"),
    FAIL_DOWNLOAD(2,3,"下载失败"),
    ;

    /**
     * Linear scan over values(); for example old 3 returns new 1 (DOWNLOADING). An unmatched or
     * null old code falls through to 4, which no constant uses as a new code.
     */
    public static Integer getNewStatuByOld(Integer oldStau){

        for(PlanMaterialDownloadStatus  d: PlanMaterialDownloadStatus.values()){
            if(d.oldStatu.equals(oldStau)){
                return d.newStatu;
            }
        }
        //未匹配到的旧状态码
        return 4;
    }

    /**
     * 旧下载状态码
     */
    private Integer oldStatu ;

    /**
     * 新状态码
     */
    private Integer newStatu ;

    /**
     * 解释
     */
    private String memo;


    PlanMaterialDownloadStatus(Integer oldStatu,Integer newStatu,String memo){
        this.oldStatu=oldStatu;
        this.newStatu=newStatu;
        this.memo=memo;
    }


}
