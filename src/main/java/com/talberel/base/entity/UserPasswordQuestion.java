/*
 * Holds one user's answer to a security question, together with the question's Chinese and English
 * text and an i18n key, and describes each field for Swagger API docs. Equality and hashing look
 * only at the ids and the answer.
 */
package com.talberel.base.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import lombok.Data;

@Data
@ApiModel(value = "用户密保问题")
public class UserPasswordQuestion {

  /**
   * The required and example settings only shape the generated API documentation; nothing in this
   * class enforces them.
   */
  @ApiModelProperty(value = "id", name = "id", required = true, example = "1")
  private Integer id;

  @ApiModelProperty(value = "用户id", name = "userId", required = true, example = "1")
  private Integer userId;

  @ApiModelProperty(value = "密保问题id", name = "questionId", required = true, example = "1")
  private Integer questionId;

  @ApiModelProperty(value = "密保问题名称", name = "questionName", required = true, example = "你最喜欢哪个歌手或乐队？")
  private String questionName;

  @ApiModelProperty(value = "密保英文名称", name = "questionEn", required = true, example = "Which singer or band do you like best?")
  private String questionEn;

  @ApiModelProperty(value = "密保问题答案", name = "questionAnswer", required = true, example = "1")
  private String questionAnswer;

  @ApiModelProperty(value = "国际化字段", name = "i18nKey", required = true, example = "board.question.singer")
  private String i18nKey;

  /**
   * Equality uses id, userId, questionId and questionAnswer only. questionName, questionEn and
   * i18nKey are display text, so the same answer shown in another language still compares equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Because this uses getClass instead of instanceof, a subclass instance never equals a
    // UserPasswordQuestion.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserPasswordQuestion that = (UserPasswordQuestion) o;
    return Objects.equals(id, that.id) && Objects.equals(userId, that.userId)
        && Objects.equals(questionId, that.questionId)
        && Objects.equals(questionAnswer, that.questionAnswer);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, so objects that are equal always get the
    // same hash.
    return Objects.hash(id, userId, questionId, questionAnswer);
  }

}
