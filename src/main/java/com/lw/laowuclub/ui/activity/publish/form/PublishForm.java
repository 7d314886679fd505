/*
 * Holds the values of one publish form as plain mutable properties with getters and setters. There
 * is no validation, so each value is null, 0 or false until it is set.
 */
package com.lw.laowuclub.ui.activity.publish.form;

public class PublishForm {

  private String title;
  /**
   * Starts at 0. Any int is accepted, including a negative one.
   */
  private int quantity;
  private boolean visible;
  private String city;
  private String content;
  private boolean urgent;
  private String note;
  private boolean featured;

  public String getTitle() {
    return title;
  }

  public String getCity() {
    return city;
  }

  public String getContent() {
    return content;
  }

  public boolean isVisible() {
    return visible;
  }

  public int getQuantity() {
    return quantity;
  }

  public boolean isUrgent() {
    return urgent;
  }


  public String getNote() {
    return note;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setQuantity(int quantity) {
    this.quantity = quantity;
  }

  public void setUrgent(boolean urgent) {
    this.urgent = urgent;
  }


  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public void setNote(String note) {
    this.note = note;
  }

  /**
   * This field is separate from note. Nothing in this class links the two or copies one into the
   * other.
   */
  private String remark;

  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public boolean isFeatured() {
    return featured;
  }

  public void setFeatured(boolean featured) {
    this.featured = featured;
  }
}
