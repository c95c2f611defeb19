/*
 * Callback carrying the index of a tapped row in SequenceListAdapter.
 */
package com.norteren.noobmoney.cllc.listener;

public interface AdapterOnClickListener {
    void onClick(int position);
}
