/*
 * Callback contract that reports two boolean states, one for dragging and one for deletion.
 */
package com.pelretec.listenetr;

public interface DragListener {
    void dragState(boolean distance);

    void deleteState(boolean isDeleted);
}
