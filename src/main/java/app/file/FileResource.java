/*
 * Wraps a non-null File as a Glide Resource. get returns the file, getResourceClass reports its
 * runtime class, recycle frees nothing, and getSize counts each file as 1 whatever its length.
 */
package app.file;

import java.io.File;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

/**
 * A {@link Resource} implementation for file value.
 */

public final class FileResource implements Resource
{
    public final Object file;

    public FileResource ( File file )
    {
        Preconditions.checkNotNull ( file );
        this.file = file;
    }

    @Override
    public Class<File> getResourceClass()
    {
        return (Class<File>) file.getClass ();
    }

    @Override
    public Object get()
    {
        return file;
    }

    @Override
    public void recycle()
    {
        // do nothing
    }

    @Override
    public int getSize()
    {
        return 1;
    }
}
