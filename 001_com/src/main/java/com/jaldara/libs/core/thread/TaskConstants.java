/*
 * Message codes TaskHandler dispatches on: result, progress, cancellation and three failure kinds.
 */
package com.jaldara.libs.core.thread;

public class TaskConstants {
	
	
	 static final int MESSAGE_POST_RESULT = 0x1;
	 static final int MESSAGE_POST_PROGRESS = 0x2;
	 static final int MESSAGE_POST_CANCEL = 0x3;
	 static final int MESSAGE_HTTP_TIMEOUT =0x4;
	 static final int MESSAGE_NORMAL = 0x5;
	 static final int MESSAGE_NONENETWORK = 0x6;
}
