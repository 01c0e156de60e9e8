// Stand-in for PickImage 2.5.5 (com.vansuita.pickimage.listeners): receives the picked picture.
package com.vansuita.pickimage.listeners;

import com.vansuita.pickimage.bean.PickResult;

public interface IPickResult {
    void onPickResult(PickResult result);
}
