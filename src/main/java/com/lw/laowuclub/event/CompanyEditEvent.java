package com.lw.laowuclub.event;

/**
 * 企业资料有修改，企业设置页重新加载详情
 */
public class CompanyEditEvent {
}
