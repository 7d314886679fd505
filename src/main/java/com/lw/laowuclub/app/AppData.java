package com.lw.laowuclub.app;

/**
 * 运行时数据。token 继承自 AppConstants，所以 AppData.token 与 AppConstants.token 是同一个静态字段
 */
public class AppData extends AppConstants {
}
