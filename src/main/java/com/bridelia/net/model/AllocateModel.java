package com.bridelia.net.model;

/**
 * The call server allotted for a video chat (im/videoChat): its socket address, kept as the
 * VideoChatModel the call screens read back.
 */
public class AllocateModel extends Response {
    public VideoChatModel.DataBean data;
}
