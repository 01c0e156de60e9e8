// Stand-in for PickImage 2.5.5 (com.vansuita.pickimage.enums): where a picture can come from.
package com.vansuita.pickimage.enums;

public enum EPickType {
    CAMERA, GALLERY
}
