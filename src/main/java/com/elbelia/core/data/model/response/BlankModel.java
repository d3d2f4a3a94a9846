/*
 * Field-free model; Gson reads a JSON object into it and discards every key.
 */
package com.elbelia.core.data.model.response;

public class BlankModel {
}
