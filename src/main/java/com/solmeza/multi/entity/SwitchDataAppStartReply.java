package com.solmeza.multi.entity;

/**
 * A single-sport exchange with the IDO band, as ProtocalCallBack hands it on. The app starts no
 * single-sport session, so it reads nothing from it.
 */
public class SwitchDataAppStartReply {
}
