package com.elbelia.core.data.model.response;

/**
 * Has no members, so no JSON content survives mapping into it.
 */
public class WalletResponse {
}
