package app.bytes;

import util.Assertions;

import resource.DataResource;

public final class ByteArrayResource implements DataResource<byte[]> {

    public final byte[] bytes;

    public ByteArrayResource(final byte[] bytes) {
        Assertions.checkNotNull(bytes);
        this.bytes = bytes;
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        return this.bytes;
    }

    @Override
    public int getSize() {
        // The array length in bytes, so an empty array reports 0.
        return this.bytes.length;
    }

    /**
     * Nothing to release; the array stays referenced as given.
     */
    @Override
    public void recycle() {
    }
}
