// Stand-in for a minified class R8 placed in Glide's package (not part of Glide): one of several
// tasks chosen by an int, named as a type only.
package com.bumptech.glide.manager;

public final class i_2 {
    public final int a;

    public i_2(int a) {
        this.a = a;
    }
}
