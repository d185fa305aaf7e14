package com.developer.livevideocall.call_screen.webrtc.model;

import j8.b_2;

import java.util.List;

public class WebStunServerPojo {
    @b_2("status")
    public String status;
    @b_2("message")
    public String message;
    @b_2("user_id")
    public Integer userId;
    @b_2("room_id")
    public String roomId;
    @b_2("signaling")
    public String signaling;
    /**
     * Starts as null, so check it before iterating.
     */
    @b_2("stun_server")
    public List<IceServerList> iceServerList = null;

    /**
     * Non-static inner class: each instance needs an enclosing WebStunServerPojo.
     */
    public class IceServerList {

        @b_2("url")
        public String url;
        @b_2("unm")
        public String username;
        @b_2("psw")
        public String password;

    }
}
