// Stand-in for PickImage 2.5.5 (com.vansuita.pickimage.listeners): takes over the dialog's camera and gallery buttons.
package com.vansuita.pickimage.listeners;

public interface IPickClick {
    void onGalleryClick();

    void onCameraClick();
}
