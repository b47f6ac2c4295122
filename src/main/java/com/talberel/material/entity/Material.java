/*
 * Models one material record. A folder is itself a material row with fileType 8, and the items
 * inside it carry that folder's code in dirCode. Besides the stored columns, it carries view data:
 * the programs that use the material, whether it lies in the shared library, and its label.
 * convertTreeNode turns a folder record into a TreeNode for the folder tree.
 */
package com.talberel.material.entity;

import com.talberel.program.entity.Program;
import com.talberel.wbs.bean.TreeNode;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * 素材信息（文件夹也是一条素材记录，fileType=8）
 */
@Data
@ApiModel("素材信息")
public class Material {

    @ApiModelProperty(value = "主键", example = "1")
    private Integer id;
    /**
     * Folder codes grow by three digits per level, e.g. a folder inside 001 gets 001001, a
     * six-character code one level deeper.
     */
    @ApiModelProperty(value = "素材编码；文件夹为父文件夹编码加3位数字", example = "001001")
    private String fileCode;
    @ApiModelProperty(value = "素材名称", example = "a.mp4")
    private String fileName;
    @ApiModelProperty(value = "所在文件夹编码", example = "001")
    private String dirCode;
    @ApiModelProperty(value = "素材类型 1 video 2 audio 3 pic 6 pdf 8 文件夹", example = "1")
    private Integer fileType;
    /**
     * dirType names the library the item sits in and adds 9 for the shared library, a value
     * fileType does not list.
     */
    @ApiModelProperty(value = "素材库类型 1 video 2 audio 3 pic 6 pdf 9 共享库", example = "1")
    private Integer dirType;
    @ApiModelProperty(value = "作者id", example = "1")
    private Integer author;
    @ApiModelProperty(value = "作者名称", example = "system")
    private String authorName;
    /**
     * The stored share flag; isInShare separately reports whether the record lies in the shared
     * directory.
     */
    @ApiModelProperty(value = "共享状态 0 未共享 1 共享", example = "0")
    private Integer property;
    @ApiModelProperty(value = "文件大小(字节)", example = "1024")
    private Long fileSize;
    @ApiModelProperty(value = "创建时间")
    private Date createDate;
    @ApiModelProperty(value = "文件地址")
    private String fileUrl;
    @ApiModelProperty(value = "预览地址")
    private String previewAddress;
    @ApiModelProperty(value = "缩略图路径")
    private String pic1;
    @ApiModelProperty(value = "视频编码格式")
    private String pic3;
    /**
     * Width, height and both durations are strings, so any arithmetic on them needs parsing first.
     */
    @ApiModelProperty(value = "宽", example = "1920")
    private String picWidth;
    @ApiModelProperty(value = "高", example = "1080")
    private String picHeight;
    @ApiModelProperty(value = "分辨率", example = "1920x1080")
    private String sharpness;
    /**
     * totalDuration and duration give one length in two forms, e.g. 00:01:10 is 0*3600 + 1*60 + 10
     * = 70 seconds.
     */
    @ApiModelProperty(value = "总时长 HH:mm:ss", example = "00:01:10")
    private String totalDuration;
    @ApiModelProperty(value = "时长(秒)", example = "70")
    private String duration;
    @ApiModelProperty(value = "名称拼音首字母", example = "A")
    private String pinyinCapital;
    @ApiModelProperty(value = "是否被节目引用 1 是", example = "1")
    private Integer usingStat;
    @ApiModelProperty(value = "引用该素材的节目")
    private List<Program> relatedPrograms;
    @ApiModelProperty(value = "是否在共享目录")
    private Boolean isInShare;
    @ApiModelProperty(value = "素材标签")
    private MaterialLabel materialLabel;

    /**
     * 文件夹转为树节点
     *
     * @param parentId 父节点id
     * @return 树节点
     */
    public TreeNode convertTreeNode(String parentId) {
        // Builds a fresh node on each call; only id, code, name and pinyin initial are taken from
        // this record.
        TreeNode node = new TreeNode();
        // String.valueOf on a null Integer picks the Object overload and yields the text "null"
        // rather than throwing.
        node.setId(String.valueOf(id));
        node.setCode(fileCode);
        node.setName(fileName);
        node.setPinYinCapital(pinyinCapital);
        // Every node gets icon skin F and is visible; these are fixed values, not read from the
        // record.
        node.setIconSkin("F");
        node.setVisible(true);
        return node;
    }
}
