// Stand-in for DataFixerUpper: nothing is saved here.
package com.mojang.serialization;

public interface Codec<A> {}
