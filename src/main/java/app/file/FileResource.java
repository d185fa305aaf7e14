package app.file;

import java.io.File;

import app.util.Assertions;

import app.resource.DataResource;

/**
 * A {@link DataResource} implementation for file value.
 */

public final class FileResource implements DataResource
{
    public final Object file;

    public FileResource ( File file )
    {
        Assertions.checkNotNull ( file );
        this.file = file;
    }

    @Override
    public Class<File> getDataClass()
    {
        // Runtime class of the stored object, which can be a File subclass.
        return (Class<File>) file.getClass ();
    }

    @Override
    public Object get()
    {
        return file;
    }

    @Override
    public void cleanup()
    {
        // do nothing
    }

    @Override
    public int getSize()
    {
        // Counts as one unit whatever the file's length.
        return 1;
    }
}
