package com.elbelia.core.data.model.response;

/**
 * Answer to connecting a social account (Facebook, Google, Twitter): the result status and the
 * server's message.
 */
public class SocialConnectResponse extends BaseResponse {
}
