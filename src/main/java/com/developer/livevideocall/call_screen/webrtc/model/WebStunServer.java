package com.developer.livevideocall.call_screen.webrtc.model;

import gb.b_2;

import ib.c_2;
import ib.e_2;
import ib.o;

public interface WebStunServer {
    /**
     * Calls app_services.php, sending the device id as the user_device_id field.
     */
    @o("app_services.php")
    @e_2
    b_2<WebStunServerPojo> getIceCandidates(@c_2("user_device_id") String userDeviceId);
}
