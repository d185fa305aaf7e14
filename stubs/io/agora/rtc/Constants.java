package io.agora.rtc;

/** Stands in for the Agora RTC SDK 3.x (io.agora.rtc.Constants): the constant the app uses. */
public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
}
