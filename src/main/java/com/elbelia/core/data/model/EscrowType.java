/*
 * Maps an integer escrow flag to a typed value and back. getByKey turns 1 and 2 into their
 * constants and any other key, 0 included, into UNKNOWN.
 */
package com.elbelia.core.data.model;

public enum EscrowType {
    UNKNOWN(0),ESCROW(1),NON_ESCROW(2);

    private int mKey;

    EscrowType (int key){
        this.mKey = key;
    }

    public int getKey(){
        return mKey;
    }

    public static EscrowType getByKey(int key){
        switch (key){
            case 1 : return ESCROW;
            case 2 : return NON_ESCROW;
            default: return UNKNOWN;
        }
    }
}
