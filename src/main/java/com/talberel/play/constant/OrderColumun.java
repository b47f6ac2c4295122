/*
 * Lowercase sort-direction strings and a createTime column name for ordering.
 */
package com.talberel.play.constant;

public class OrderColumun {

     public final static  String ASC = "asc";
     public final static  String DESC = "desc";

     public final static  String CREATE_TIME = "createTime";


}
