// Stand-in for the Getui push SDK's com.igexin.sdk.message.GTTransmitMessage (a pass-through message), which is
// not served.
package com.igexin.sdk.message;

public class GTTransmitMessage {

    private final String messageId;
    private final String payloadId;
    private final byte[] payload;
    private final String taskId;

    /**
     * The SDK's message has setters; this stub's fields are fixed when it is built.
     */
    public GTTransmitMessage(String messageId, String payloadId, byte[] payload, String taskId) {
        this.messageId = messageId;
        this.payloadId = payloadId;
        this.payload = payload;
        this.taskId = taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getPayloadId() {
        return payloadId;
    }

    public byte[] getPayload() {
        return payload;
    }

    public String getTaskId() {
        return taskId;
    }
}
