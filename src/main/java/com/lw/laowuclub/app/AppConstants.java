/*
 * Holds app-wide static values: the mutable token and lastTag, plus fixed string keys shared by
 * several screens.
 */
package com.lw.laowuclub.app;

/**
 * 常量
 */
public class AppConstants {

    /**
     * 登录后的token，启动页和登录页写入；AppData.token 读的就是这一个字段
     */
    public static String token;

    /**
     * 登录完成的标记：登录页写 loginFlagKey，启动页和设置页查/删 KEY_AGAIN_LOGIN，两者同值
     */
    public static final String KEY_AGAIN_LOGIN = "again_login";
    /**
     * Same string as KEY_AGAIN_LOGIN, so the writer and the readers hit one key.
     */
    public static final String loginFlagKey = KEY_AGAIN_LOGIN;

    /**
     * 供求类型：招人 / 供人
     */
    public static final String TYPE_NEED = "need";
    public static final String TYPE_SUPPLY = "supply";

    /**
     * 被踢下线时清空
     */
    public static String lastTag;
}
