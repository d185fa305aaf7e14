/*
 * Gson maps the reply body onto this class: status and message text, a user id, room and signaling
 * values, and a list of ICE server entries, each with a url and credentials.
 */
package com.developer.livevideocall.call_screen.webrtc.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WebStunServerPojo {
    @SerializedName("status")
    public String status;
    @SerializedName("message")
    public String message;
    @SerializedName("user_id")
    public Integer userId;
    @SerializedName("room_id")
    public String roomId;
    @SerializedName("signaling")
    public String signaling;
    /**
     * Gson leaves this null when the reply has no stun_server key, so callers must check for null
     * before iterating.
     */
    @SerializedName("stun_server")
    public List<IceServerList> iceServerList = null;

    public class IceServerList {

        @SerializedName("url")
        public String url;
        /**
         * The short JSON keys unm and psw are bound here to username and password.
         */
        @SerializedName("unm")
        public String username;
        @SerializedName("psw")
        public String password;

    }
}
