package com.lw.laowuclub.net.entity;

/**
 * describe :企业概要（id、名称、logo、规模、业务，与企业详情同名的字段）
 */
public class CompanyEntity extends CompanyDetailEntity {
}
