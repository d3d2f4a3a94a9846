package com.elbelia.core.data.model.response;

/**
 * Answer of the Cognito token endpoint (CognitoApi). No caller reads a field of it yet.
 */
public class CognitoTokenResponse {
}
