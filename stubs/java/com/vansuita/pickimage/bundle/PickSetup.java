// Stand-in for PickImage 2.5.5 (com.vansuita.pickimage.bundle): the options of one pick.
package com.vansuita.pickimage.bundle;

import com.vansuita.pickimage.enums.EPickType;

public class PickSetup {
    /**
     * These are only stored, and the dialog never scales or flips the picture, unlike PickImage.
     */
    private int width;
    private int height;
    private int maxSize;
    private boolean flip;
    private EPickType[] pickTypes = {EPickType.CAMERA, EPickType.GALLERY};

    public PickSetup setWidth(int width) {
        this.width = width;
        return this;
    }

    public PickSetup setHeight(int height) {
        this.height = height;
        return this;
    }

    public PickSetup setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public PickSetup setFlip(boolean flip) {
        this.flip = flip;
        return this;
    }

    public PickSetup setPickTypes(EPickType... pickTypes) {
        this.pickTypes = pickTypes;
        return this;
    }

    public EPickType[] getPickTypes() {
        return pickTypes;
    }
}
