/*
 * Wraps RandomAccessFile with a 64 KB window aligned to 64 KB file offsets, so most reads and
 * writes only copy to and from memory. position is the logical pointer callers see, while
 * filePosition tracks the parent's real pointer so that a parent seek happens only when it would
 * change. Moving outside the window flushes dirty bytes and loads the window holding the new
 * position. Writes past the loaded data extend bufferEnd so the file can grow. Dirty bytes reach
 * disk through flushBuffer, which flush, close and seek call.
 */
package obrevio.download;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

/**
 * 带64KB缓冲区的RandomAccessFile实现
 */
public final class BufferedRandomAccessFile extends RandomAccessFile {

	private String path;
	/**
	 * True while bytes from bufferStart up to position are in memory but not yet written;
	 * flushBuffer writes exactly that range.
	 */
	private boolean dirty;
	private boolean modified;
	/**
	 * File offset just past the valid bytes in the window; bufferEnd - bufferStart never exceeds
	 * 65536.
	 */
	private long bufferEnd;
	private long position;
	private byte[] buffer;
	private long bufferStart;
	private long bufferLimit;
	private boolean eof;

	/**
	 * Where the parent's file pointer sits, used to skip redundant parent seeks.
	 */
	private long filePosition;

	public BufferedRandomAccessFile(String name, String mode) throws FileNotFoundException {
		this(name, mode, (byte) 0);
	}

 	private void flushBuffer() throws IOException {
		if (dirty) {
			if (filePosition != bufferStart) {
				super.seek(bufferStart);
			}
			// Writes from the window start up to position, so any bytes written before a backward
			// move must already be flushed; seek does this.
			int bff = (int) (position - bufferStart);
			super.write(buffer, 0, bff);
			filePosition = position;
			dirty = false;
		}
	}

	public final void flush() throws IOException {
		flushBuffer();
	}

	@Override
	public final void close() throws IOException {
		flushBuffer();
		buffer = null;
		super.close();
	}

	@Override
	public final long getFilePointer() {
		return position;
	}

	@Override
	public final long length() throws IOException {
		// Buffered writes beyond the current end are not on disk yet, so the logical pointer can
		// exceed the parent's length.
		return Math.max(position, super.length());
	}

	@Override
	public final int read() throws IOException {
		if (position >= bufferEnd) {
			if (eof) {
				return -1;
			} else {
				seek(position);
				if (position == bufferEnd) {
					return -1;
				}
			}
		}
		byte r = buffer[(int) (position - bufferStart)];
		position += 1;
		return r & 0xFF;
	}

	@Override
	public final int read(byte[] b) throws IOException {
		return read(b, 0, b.length);
	}

	@Override
	public final int read(byte[] b, int off, int len) throws IOException {
		if (position >= bufferEnd) {
			if (eof) {
				return -1;
			} else {
				seek(position);
				if (position == bufferEnd) {
					return -1;
				}
			}
		}
		// Never crosses the window end, so it can return fewer bytes than asked. For example, at
		// position 65530 in the window [0, 65536), a request for 100 returns 6, and callers must
		// loop.
		len = Math.min(len, (int) (bufferEnd - position));
		int curBuffIdx = (int) (position - bufferStart);
		System.arraycopy(buffer, curBuffIdx, b, off, len);
		position += len;
		return len;
	}

	@Override
	public final void seek(long pos) throws IOException {
		if (pos < bufferEnd && pos >= bufferStart) {
			// Moving backward inside the window flushes first, because flushBuffer writes only up
			// to position and would otherwise drop dirty bytes past the new position.
			if (pos < position) {
				flushBuffer();
			}
		} else {
			flushBuffer();
			// Aligns down to a multiple of 65536; for example, pos 70000 loads the window starting
			// at 65536 with a limit of 131072.
			bufferStart = pos & ~0xFFFFL;
			bufferLimit = bufferStart + buffer.length;

			if (filePosition != bufferStart) {
				super.seek(bufferStart);
				filePosition = bufferStart;
			}
			int bufferIdx = 0;
			int bufferLeft = buffer.length;
			int read = -1;
			// Keeps reading until the window is full or the parent reports end of file.
			while (bufferLeft > 0 && (read = super.read(buffer, bufferIdx, bufferLeft)) >= 0) {
				bufferIdx += read;
				bufferLeft -= read;
			}
			// 读取的字节数不会为负，eof 标记在此不会被置位
			if (bufferIdx < 0) {
				eof = bufferIdx < buffer.length;
				if (eof) {
					Arrays.fill(buffer, bufferIdx, buffer.length, (byte) -1);
				}
			}
			filePosition = filePosition + bufferIdx;
			// With a 70000-byte file and pos 70000, 4464 bytes load and bufferEnd equals 70000, so
			// a following read finds no data and returns -1.
			bufferEnd = bufferStart + bufferIdx;
		}
		position = pos;
	}

	@Override
	public final void write(int b) throws IOException {
		if (position >= bufferEnd) {
			if (eof && bufferEnd < bufferLimit) {
				bufferEnd += 1;
			} else {
				// Reloads the window around position. If position sits at the end of the data,
				// bufferEnd grows by one to take the appended byte.
				seek(position);
				if (position == bufferEnd) {
					bufferEnd = bufferEnd + 1;
				}
			}
		}
		buffer[(int) (position - bufferStart)] = (byte) b;
		position += 1;
		dirty = true;
		modified = true;
	}

	@Override
	public final void write(byte[] bytes) throws IOException {
		write(bytes, 0, bytes.length);
	}

	@Override
	public final void write(byte[] b, int off, int len) throws IOException {
		while (len > 0) {
			if (position >= bufferEnd) {
				if (eof && bufferEnd < bufferLimit) {
					bufferEnd = bufferLimit;
				} else {
					seek(position);
					// At the end of the data the rest of the window becomes writable. The loop
					// copies up to the window end, then reaching bufferEnd loads the next window
					// for the remaining bytes.
					if (position == bufferEnd) {
						bufferEnd = bufferLimit;
					}
				}
			}
			int curBuffSize = (int) (bufferEnd - position);
			curBuffSize = Math.min(len, curBuffSize);
			int curBuffIdx = (int) (position - bufferStart);
			System.arraycopy(b, off, buffer, curBuffIdx, curBuffSize);
			position += curBuffSize;
			off += curBuffSize;
			len -= curBuffSize;
			dirty = true;
			modified = true;
		}
	}

	private BufferedRandomAccessFile(String name, String mode, byte flag) throws FileNotFoundException {
		super(name, mode);
		path = name;
		dirty = false;
		bufferEnd = 0;
		position = 0;
		bufferStart = 0;
		// Starts with an empty window at offset 0, so the first read or write goes through seek
		// and loads real data.
		buffer = new byte[65536];
		bufferLimit = buffer.length;
		eof = false;
		filePosition = 0;
	}

}
