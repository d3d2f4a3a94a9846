/*
 * Picks one of two smiley grid layouts from a column width, and gives each layout's items per row
 * and height scale.
 */
package com.elbelia.fjb.widget.keyboard;

/**
 * The size type of a smiley (emoji) in the keyboard
 */
public enum SmileySizeType {
    /**
     * SMALL has 6 smileys per row and height scale 8, and BIG has 4 per row and height scale 6.
     */
    SMALL(6, 8),
    BIG(4, 6);

    private static final int BIG_WIDTH_THRESHOLD = 50;
    private int mTotalItemPerRow;
    private int mSmileyHeightScale;

    SmileySizeType(int totalItemPerRow, int smileyHeightScale) {
        mTotalItemPerRow = totalItemPerRow;
        mSmileyHeightScale = smileyHeightScale;
    }

    /**
     * A width of 50 or more gives BIG, so 50 returns BIG and 49 returns SMALL.
     */
    public static SmileySizeType getSmileySizeType(int columnWidth) {
        if (columnWidth >= BIG_WIDTH_THRESHOLD){
            return SmileySizeType.BIG;
        }
        else{
            return SmileySizeType.SMALL;
        }
    }

    public int getSmileyHeightScale() {
        return mSmileyHeightScale;
    }

    public int getTotalItemPerRow() {
        return mTotalItemPerRow;
    }

    /**
     * Compares items per row, so this is true only for BIG, whose 4 differs from SMALL's 6.
     */
    public boolean isBigSmileySizeType(){
        return this.mTotalItemPerRow == SmileySizeType.BIG.mTotalItemPerRow;
    }
}
