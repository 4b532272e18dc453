/*
 * Holds the login reply: userinfo carries token, shop_id, password and mobile as strings.
 */
package com.login.bean;

public class LoginBean {
    public UserInfoBean userinfo;

    public static class UserInfoBean {
        public String token;
        public String shop_id;
        public String password;
        public String mobile;
    }
}
