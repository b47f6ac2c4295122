/*
 * Represents one menu-tree node, linked upward through parentMenu and parentCode and downward
 * through children. Lombok's @Data supplies accessors and toString, while equals and hashCode are
 * written out by hand.
 */
package com.talberel.base.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lombok.Data;
import lombok.ToString;

@Data
public class MenuBean implements Serializable {

  private static final long serialVersionUID = -5770981655615648331L;
  private String menuId;
  private String menuCode;
  private String menuName;
  private String menuIcon;
  private String menuPath;
  private String parentCode;
  private Integer isMenu;
  private Integer sort;
  private Integer stat;
  private Integer menuLevel;
  /**
   * Excluded from toString because the parent's children list holds this node, and printing both
   * directions would recurse without end.
   */
  @ToString.Exclude
  private MenuBean parentMenu;
  /**
   * Starts empty, so a fresh node has a non-null list to add children to.
   */
  private List<MenuBean> children = new ArrayList<>();

  /**
   * 菜单描述
   */
  private String desc;
  /**
   * 国际化标识
   */
  private String i18nKey;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Using getClass rather than instanceof means a subclass instance is never equal to a
    // MenuBean.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    MenuBean menuBean = (MenuBean) o;
    // parentMenu and children are left out, so two nodes with equal fields in different tree
    // positions compare equal, and no cycle is walked.
    return Objects.equals(menuId, menuBean.menuId)
        && Objects.equals(menuCode, menuBean.menuCode)
        && Objects.equals(menuName, menuBean.menuName)
        && Objects.equals(menuIcon, menuBean.menuIcon)
        && Objects.equals(menuPath, menuBean.menuPath)
        && Objects.equals(parentCode, menuBean.parentCode)
        && Objects.equals(isMenu, menuBean.isMenu)
        && Objects.equals(sort, menuBean.sort)
        && Objects.equals(stat, menuBean.stat)
        && Objects.equals(menuLevel, menuBean.menuLevel)
        && Objects.equals(desc, menuBean.desc)
        && Objects.equals(i18nKey, menuBean.i18nKey);
  }

  @Override
  public int hashCode() {
    return Objects.hash(
        menuId,
        menuCode,
        menuName,
        menuIcon,
        menuPath,
        parentCode,
        isMenu,
        sort,
        stat,
        menuLevel,
        desc,
        i18nKey);
  }
}
