package com.solrifen.media.xgysnewone.bean;

/**
 * Login answer (user/login) and the token part of the system info; every request sends
 * "token_user_id".
 */
public class TokenBean {
    public String token;
    public String user_id;
    public String username;
}
