// Stand-in for the LitePal library (not served here): the base class of persisted entities. It has
// no state of its own.
package org.litepal.crud;

import java.io.Serializable;

public class LitePalSupport implements Serializable {

    private static final long serialVersionUID = 1L;

    public LitePalSupport() {
    }
}
