package org.valnoria.ldssa.service.utils;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Pass-through stream that counts the bytes read through it, for download progress.
 */
public class ByteCountFilter extends FilterInputStream {

	private long count = 0;
	private long mark = 0;
	// Whether the download is a .jar file; those bytes are counted the same way
	private final boolean jar;

	public ByteCountFilter(InputStream in, boolean jar) {
		super(in);
		this.jar = jar;
	}

	/**
	 * @return the number of bytes read so far
	 */
	public long getCount() {
		return count;
	}

	public boolean isJar() {
		return jar;
	}

	@Override
	public int read() throws IOException {
		int b = super.read();
		if (b != -1)
			count++;
		return b;
	}

	@Override
	public int read(byte[] buffer, int offset, int length) throws IOException {
		int n = super.read(buffer, offset, length);
		if (n > 0)
			count += n;
		return n;
	}

	@Override
	public long skip(long n) throws IOException {
		long skipped = super.skip(n);
		count += skipped;
		return skipped;
	}

	@Override
	public synchronized void mark(int readlimit) {
		super.mark(readlimit);
		mark = count;
	}

	@Override
	public synchronized void reset() throws IOException {
		super.reset();
		count = mark;
	}
}
