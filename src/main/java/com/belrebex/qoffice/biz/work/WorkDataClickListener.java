/*
 * Declares the callbacks for hiding the data area and handling a typed click.
 */
package com.belrebex.qoffice.biz.work;

public interface WorkDataClickListener {
    void hideDataArea();
    void onClick(int type);
}
