/*
 * Carries a user's security-question settings between client and server: the user's id and name, a
 * list of question/answer pairs, a token, a password and an initialisation flag, on top of
 * whatever KeyPairDTO contributes. Each field is read and written through its plain getter and
 * setter.
 */
package com.talberel.base.dto;

import com.talberel.base.entity.UserPasswordQuestion;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * @title: UserPasswordQuestionDTO
 * 密保问题参数
 */
@ApiModel(value = "密保设置")
public class UserPasswordQuestionDTO extends KeyPairDTO {

  @ApiModelProperty(value = "用户id,新增，更新是需要", name = "userId", required = false, example = "1")
  private Integer userId;

  @ApiModelProperty(value = "用户名称,新增，更新是需要", name = "userName", required = false, example = "demo")
  private String userName;

  /**
   * Nothing here checks the list length or its contents; the three-entry shape exists only in the
   * Swagger example, where each entry gives a questionId and a questionAnswer.
   */
  @ApiModelProperty(value = "3组密保问题及答案", name = "userQuestionAndAnswers", required = false,
      example = "[{\"questionId\":1,\"questionAnswer\":\"1\"},{\"questionId\":8,\"questionAnswer\":\"1\"},{\"questionId\":15,\"questionAnswer\":\"1\"}]")
  private List<UserPasswordQuestion> userQuestionAndAnswers;

  private String token;

  private String password;

  /**
   * Starts as false so isInitPass can unbox it on a fresh object without a NullPointerException;
   * the setter takes a primitive, so it cannot store null.
   */
  private Boolean initPass = false;


  public Integer getUserId() {
    return userId;
  }

  public void setUserId(Integer userId) {
    this.userId = userId;
  }

  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public List<UserPasswordQuestion> getUserQuestionAndAnswers() {
    return userQuestionAndAnswers;
  }

  public void setUserQuestionAndAnswers(List<UserPasswordQuestion> userQuestionAndAnswers) {
    this.userQuestionAndAnswers = userQuestionAndAnswers;
  }

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public boolean isInitPass() {
    return initPass;
  }

  public void setInitPass(boolean initPass) {
    this.initPass = initPass;
  }

  @Override
  public String toString() {
    // Prints only the fields declared in this class; nothing from KeyPairDTO is included because
    // super.toString() is not called.
    return "UserPasswordQuestionDTO{" +
            "userId=" + userId +
            ", userName='" + userName + '\'' +
            ", userQuestionAndAnswers=" + userQuestionAndAnswers +
            ", token='" + token + '\'' +
            ", password='" + password + '\'' +
            ", initPass=" + initPass +
            '}';
  }
}
