package com.lw.laowuclub.event;

/**
 * 企业资料已修改，由企业编辑页面发出；继承 CompanyEditEvent，企业配置页据此刷新
 */
public class CompanyUpdateEvent extends CompanyEditEvent {
}
