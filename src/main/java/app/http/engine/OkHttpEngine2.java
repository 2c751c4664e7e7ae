/*
 * Runs HTTP requests for HttpTask objects on HttpURLConnection, using one of two thread pools.
 * dispatchTask, or schedule after a delay on the main handler, marks a task RUNNING and hands it
 * to a TaskRunnable, which calls executeHttpTask. That method walks a fixed sequence: open,
 * configure, add headers, connect, upload a POST body, read the status, then stream the body to
 * stateListener, checking for cancellation between stages. The task's connection field carries the
 * open connection between these steps. The engine-wide sslConfig and hostnameVerifier fields, set
 * in debug mode, apply to every later https connection.
 */
package app.http.engine;

import android.util.Log;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.apache.http.HttpStatus;

import app.http.engine.HttpTask.TaskState;
import app.update.download.NamedThreadFactory;
import net.draravel.FallbackManager;
import app.util.CommonUtils;
import net.jalvovia.client.internal.tls.SslConfig;

/**
 * 利用 HttpURLConnection 实现
 */
public final class OkHttpEngine2 extends HttpEngine {
	private static final String TAG="HTTP_OkHttpEngine";
	/**
	 * A copy of the inherited debug flag taken when the class initialises; it gates only logging
	 * here, while debug itself also controls the https setup in openConnection.
	 */
	public static final boolean debug2 = debug;
	/**
	 * Fixed pool of four threads for ordinary tasks; a fifth concurrent task waits in the pool's
	 * queue.
	 */
	public ExecutorService defaultPool = null;
	/**
	 * Cached pool for priority 1 tasks: it creates threads as needed, so these tasks are not
	 * queued behind ordinary ones.
	 */
	public ExecutorService highPriorityPool = null;
    /**
     * Set only by openConnection in debug mode and then kept on the engine, so open applies it to
     * every later https connection, from any task.
     */
    public SslConfig sslConfig;
    public HostnameVerifier hostnameVerifier;
	
	public OkHttpEngine2() {
		super();
		
        defaultPool=Executors.newFixedThreadPool(4, new NamedThreadFactory("NetworkPool"));
        highPriorityPool=Executors.newCachedThreadPool(new NamedThreadFactory("NetworkPool-HP"));
	}


	@Override
	public void schedule(final HttpTask task,long delayMillis) {
		// A positive delay posts the dispatch to the main handler, so dispatchTask then runs on
		// that handler's thread; zero or a negative delay dispatches at once on the caller's
		// thread.
		if(delayMillis>0){
			CommonUtils.mainHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					dispatchTask(task);
				}
			}, delayMillis);
		}else{
			dispatchTask(task);
		}
	}

	public final int readResponseCode(HttpURLConnection conn,HttpTask task) throws HttpException {
		// getResponseCode sends the request if needed and reads the status line; the code is
		// stored on the task before it is returned, and an IOException becomes ERROR_RESPONSE.
		try {
			// 获取httpresponse,这会触发连接
			int responseCode = conn.getResponseCode();
			task.responseCode=responseCode;
			
			if(debug2){
				Log.d(TAG, "responseCode:"+responseCode);
			}
			return responseCode;
		} catch (IOException e) {
			e.printStackTrace();
			throw new HttpException(HttpErrorType.ERROR_RESPONSE,"rsp_ioe:"+e.getMessage(), e);
		}
	}

	public final long getBodyLength(HttpTask task){
		// entity takes precedence over body; with neither, a POST declares Content-Length 0.
		if(task.entity!=null){
			return task.entity.getContentLength();
		}
		if(task.body!=null){
			return task.body.length;
		}
		return 0;
	}
	
	public final HttpURLConnection openConnection(HttpTask task) throws HttpException{
		// 生成URL类的对象
		URL url ;
		// A malformed URL fails as ERROR_MALFORMEDURL before any connection object exists.
		try {
			url = new URL(task.url);
		} catch (MalformedURLException e) {
			throw new HttpException(HttpErrorType.ERROR_MALFORMEDURL, "url err:" + e.getMessage(), e);
		}
		
		// debug 模式下 https 使用默认的证书和主机名校验
		if(debug&&url.getProtocol().equals("https")){
			// Builds a TLS context with the default key and trust managers (the null arguments)
			// and pairs it with the platform's default hostname verifier; these replace the engine
			// fields, not settings for this task alone.
			SSLContext sslContext = null;
			try {
				sslContext = SSLContext.getInstance("TLS");
				sslContext.init(null, null, new SecureRandom());
			} catch (NoSuchAlgorithmException e1) {
				e1.printStackTrace();
			} catch (KeyManagementException e1) {
				e1.printStackTrace();
			}
			SslConfig ssl=new SslConfig();
			ssl.setSocketFactory(sslContext.getSocketFactory());
			HostnameVerifier hv=HttpsURLConnection.getDefaultHostnameVerifier();
			sslConfig=ssl;
			hostnameVerifier=hv;
		}
		
		HttpURLConnection conn=open(url);
		// Later steps (headers, upload, download) read the connection from the task, so it must be
		// stored here.
		task.connection=conn;
		return conn;
	}

	
	// 执行http task
	// 手动加入线程池
	public void dispatchTask(HttpTask task){
		// A null or already cancelled task is dropped without any listener callback.
		if(task!=null){
			if(task.cancelled){
				return;
			}
			
			TaskState task_state=task.state;
			
			// A PENDING task passes; RUNNING or FINISHED throws, so each task runs at most once.
			// Any other state falls through.
			if(task.state != TaskState.PENDING){
				switch (task_state) {
				case RUNNING:
					throw new IllegalStateException("Cannot execute task:"
							+ " the task is already running.");
				case FINISHED:
					throw new IllegalStateException("Cannot execute task:"
							+ " the task has already been executed "
							+ "(a task can be executed only once)");
				default:
					break;
				}
			}

			// State is set on the caller's thread before submission, so a second dispatch of the
			// same task throws even before the worker starts.
			task.state=TaskState.RUNNING;
			
			ExecutorService threadPool;
			// 1 表示高优先级
			if(task.priority==1){
				threadPool=highPriorityPool;
				if(debug2){
					Log.d(TAG, "execute task in mHighPriorityThreadPool, task="+task.getClass());
				}
			}else{
				threadPool=defaultPool;
				if(debug2){
					Log.d(TAG, "execute task in mDefaultThreadPool, task="+task.getClass());
				}
			}
			threadPool.execute(new TaskRunnable(this, task));
		}
	}
	
	// 上传
	public final void uploadBody(HttpTask task) throws HttpException{
		// Only POST sends a body; other methods skip this and the listener's onStop and onDestroy
		// calls.
		if(task.method==RequestMethod.METHOD_POST){
			DataOutputStream dos = null;
			GZIPOutputStream gzip=null;
			boolean enableGzip= task.isGzipEncoded();
			try {
				HttpURLConnection conn=task.connection;
				long upload_size=getBodyLength(task);

				// With gzip the body passes through GZIPOutputStream into the DataOutputStream;
				// finish writes the gzip trailer so the server receives a complete stream.
				if(!enableGzip){
					dos = new DataOutputStream(conn.getOutputStream());
				}else{
					dos = new DataOutputStream(conn.getOutputStream());
					gzip = new GZIPOutputStream(dos);
				}
				
				if(task.entity!=null){
					if(!enableGzip){
						task.entity.writeTo(dos);
						dos.flush();
					}else{
						task.entity.writeTo(gzip);
						gzip.flush();
						gzip.finish();
					}
				}else if(task.body!=null){
					if(!enableGzip){
						dos.write(task.body);
						dos.flush();
					}else{
						gzip.write(task.body);
						gzip.flush();
						gzip.finish();
					}
				}
				
				// A cancel here throws ERROR_CANCEL, which is not an IOException, so it passes the
				// catch, still runs finally, and skips onStop and onDestroy.
				checkNotCancelled(task,"Post-Upload");
				if(stateListener!=null){
					stateListener.onStop();
				}
			} catch (IOException e) {
				if(debug2){
					Log.w(TAG, "upload IOException", e);
				}
				throw new HttpException(HttpErrorType.ERROR_UPLOAD, "upload err:" + e.getMessage(), e);
			}finally{
				if(dos!=null){
					try {
						dos.close();
					} catch (IOException e) {
						if(debug2){
							Log.w(TAG, "upload IOException", e);
						}
					}
				}
				
				if(gzip!=null){
					try {
						gzip.close();
					} catch (IOException e) {
						if(debug2){
							Log.w(TAG, "upload IOException", e);
						}
					}
				}
			}
			
			if(stateListener!=null){
				stateListener.onDestroy();
			}
		}
	}
	

	
	public final void connect(HttpURLConnection conn,HttpTask task) throws HttpException{
		// CONNECTED is reported only if connect succeeds; on IOException the listener has seen
		// only CONNECTING, and the error is ERROR_CONNECT, which executeHttpTask can turn into a
		// fallback request.
		if(stateListener!=null){
			stateListener.onConnectionStateChanged(task, NetworkState.STATE_CONNECTING);
		}
		
		try {
			conn.connect();
		} catch (IOException e) {
			throw new HttpException(HttpErrorType.ERROR_CONNECT,"cnt_ioe:"+e.getMessage(), e);
		}
		
		if(stateListener!=null){
			stateListener.onConnectionStateChanged(task, NetworkState.STATE_CONNECTED);
		}
	}
	
	public final void configureConnection(HttpURLConnection conn,HttpTask task) throws ProtocolException{
		// 设置连接参数
		int connTimeout=task.connectTimeout;
		int readTimeout=task.readTimeout;
		// Task timeouts are in seconds; for example, connectTimeout 15 becomes 15000 ms. Zero
		// gives HttpURLConnection's infinite timeout.
		conn.setConnectTimeout(connTimeout * 1000);
		conn.setReadTimeout(readTimeout * 1000);
		
		if(task.method==RequestMethod.METHOD_POST){
			// 设置POST方式
			conn.setDoOutput(true);// 设置输入输出流
			conn.setDoInput(true);
			conn.setUseCaches(false);// Post请求不能使用缓存
			conn.setRequestMethod("POST");

			// Content-Length is the uncompressed body size, so it is only sent when the body goes
			// out unchanged; the length of a gzip body is not known in advance.
			if(!task.isGzipEncoded()){
				// 设置请求属性
				conn.setRequestProperty("Content-Length", String.valueOf(getBodyLength(task)));
			}
		}
	}
	
	/**
	 * Pool job that holds one engine and one task and runs them through runTask; if either is null
	 * it does nothing.
	 */
	public static class TaskRunnable implements Runnable {
		public final OkHttpEngine2 engine;
		public final HttpTask task;

		public TaskRunnable(OkHttpEngine2 engine,HttpTask task) {
			this.engine=engine;
			this.task=task;
		}

		@Override
		public void run() {
			if(engine!=null&&task!=null){
				runTask(engine, task);
			}
		}
	}

	/**
	 * Returns executeHttpTask's code, which TaskRunnable discards.
	 */
	public static int runTask(OkHttpEngine2 engine,HttpTask task){
		return engine.executeHttpTask(task);
	}
	
	/**
	 * Returns 1 when checkResponseCode finishes normally and 2 on any error. It returns 3 when a
	 * cancel check throws, because that catch branch has no return and control falls past finally.
	 * In each case finally disconnects, marks the task FINISHED and calls onTaskFinished.
	 */
	public final int executeHttpTask(HttpTask task) {
		HttpURLConnection conn = null;
		
		try {
			if(stateListener!=null){
				stateListener.onResume();
			}
			
			// 检查任务是否被取消, 用于尽快响应cancel
			checkNotCancelled(task, "TaskStarted");
			
			task.execute();
			
			if(stateListener!=null){
				stateListener.onTaskStart(task);
			}
			
			checkNotCancelled(task, "TaskSetup");
			
			conn=openConnection(task);
			configureConnection(conn, task);
			
			// 添加自定义HEADER
			addRequestHeaders(task);
			
			checkNotCancelled(task, "ConnectionSetup");
			
			connect(conn, task);
			checkNotCancelled(task, "Connected");

			// 上传请求内容
			uploadBody(task);
			checkNotCancelled(task, "Uploaded");
			
			int responseCode = readResponseCode(conn, task);
			checkNotCancelled(task, "Responded");
			
			checkResponseCode(responseCode, task);
			return 1;
		} catch (final HttpException e) {
			if(e.errorType==HttpErrorType.ERROR_CANCEL){
				if(stateListener!=null){
					stateListener.onStart();
				}
			}else{
				if(debug2){
					Log.w(TAG, "executeHttpTask EngineException", e);
				}
				
				if(stateListener!=null){
					stateListener.onTaskError(task,e.errorType,e);
				}
				
				// Only ERROR_CONNECT failures, which also come from open, call
				// FallbackManager.requestNearestAccess, unless the task opts out with
				// noNetworkCheck.
				if(e.errorType==HttpErrorType.ERROR_CONNECT){
					if(!task.noNetworkCheck){
						FallbackManager.getInstance().requestNearestAccess();
					}
				}
				return 2;
			}
		} catch (Throwable t) {
			if(debug2){
				Log.w(TAG, "executeHttpTask Exception", t);
			}
			
			if(stateListener!=null){
				stateListener.onTaskError(task,HttpErrorType.ERROR_UNKNOWN,t);
			}
			
			// Exceptions that arrive here unwrapped are checked by type; host lookup, timeout and
			// connect failures trigger the same fallback request.
			if(t instanceof UnknownHostException || t instanceof SocketTimeoutException || t instanceof ConnectException){
				if(!task.noNetworkCheck){
					FallbackManager.getInstance().requestNearestAccess();
				}
			}
			return 2;
		} finally {
			if (conn != null) {
				try {
					conn.disconnect();
				} catch (Throwable e) {
				}
				if(stateListener!=null){
					stateListener.onConnectionStateChanged(task,NetworkState.STATE_DISCONNECT);
				}
			}
			
			// Set even for cancelled or failed tasks, so the task can never be dispatched again.
			task.state=TaskState.FINISHED;

			if(stateListener!=null){
				stateListener.onTaskFinished(task);
			}
		}
		
		return 3;
	}

	// 打开连接, https 时带上 debug 模式设置的证书和主机名校验
	public final HttpURLConnection open(URL url) throws HttpException {
		try {
			HttpURLConnection conn=(HttpURLConnection) url.openConnection();
			// Only https connections are changed, and only once sslConfig has been set; otherwise
			// the platform defaults stay.
			if(conn instanceof HttpsURLConnection && sslConfig!=null){
				((HttpsURLConnection) conn).setSSLSocketFactory(sslConfig.socketFactory);
				((HttpsURLConnection) conn).setHostnameVerifier(hostnameVerifier);
			}
			return conn;
		} catch (IOException e) {
			throw new HttpException(HttpErrorType.ERROR_CONNECT,"open_ioe:"+e.getMessage(), e);
		}
	}

	public final void addRequestHeaders(HttpTask task) {
		// Uses task.connection, so it needs openConnection first, and it must run before connect,
		// since HttpURLConnection rejects new request properties once connected.
		// addRequestProperty appends rather than replacing headers already set on the connection.
		Iterator<Entry<String, String>> it = task.headers.entrySet().iterator();

		while (it.hasNext()) {
			Entry<String, String> item = it.next();
			String headerName = item.getKey();
			String headerValue = item.getValue();
			task.connection.addRequestProperty(headerName, headerValue);
		}
	}
	
	public final void checkResponseCode(int responseCode,HttpTask task) throws HttpException{
		// 200 and 206 stream the body and report completion. The listed server and auth codes read
		// the body, then fail with ERROR_SERVER. Any other code, such as 302 or 403, reads the
		// body, then fails with ERROR_UNKNOWN_RESPONSE. Reading first lets the listener still
		// receive the error response data.
		switch (responseCode) {
		case HttpStatus.SC_OK:
		case HttpStatus.SC_PARTIAL_CONTENT:
			if(stateListener!=null){
				stateListener.onPause();
			}
			
			downloadBody(task, responseCode);
			
			if(stateListener!=null){
				stateListener.onTaskCompleted(task);
			}
			break;
		case HttpStatus.SC_NOT_FOUND:
        case HttpStatus.SC_UNAUTHORIZED:
        case HttpStatus.SC_INTERNAL_SERVER_ERROR:
        case HttpStatus.SC_NOT_IMPLEMENTED:
        case HttpStatus.SC_BAD_GATEWAY:
        case HttpStatus.SC_SERVICE_UNAVAILABLE:
        case HttpStatus.SC_GATEWAY_TIMEOUT:
        	downloadBody(task, responseCode);
        	
        	throw new HttpException(HttpErrorType.ERROR_SERVER, "svr err:" + responseCode);
        default:
        	downloadBody(task, responseCode);
        	
        	throw new HttpException(HttpErrorType.ERROR_UNKNOWN_RESPONSE,"unknown code:" + responseCode);
		}
	}
	
	public final void checkNotCancelled(HttpTask task,String parameter) throws HttpException{
		// attached comes from the base class; a detached engine cancels every stage the same way a
		// cancelled task does. The stage label ends the message, e.g. "cancel execute after:
		// Uploaded".
		if(!attached||task.cancelled){
			throw new HttpException(HttpErrorType.ERROR_CANCEL, "cancel execute after: "+parameter);
		}
	}

	// 读取响应内容并逐块回调给监听器
	public final void downloadBody(HttpTask task,int responseCode) throws HttpException {
		InputStream is=null;

		try{
			HttpURLConnection conn=task.connection;
			
			if(debug2){
				Log.d(TAG, "HttpURLConnection responseCode:"+responseCode+" getContentLength:"+conn.getContentLength()
						+" getContentEncoding:"+conn.getContentEncoding()+" getResponseMessage:"+ conn.getResponseMessage());
			}
			
			// Codes below 400 read the normal stream, others the error stream, which can be null;
			// in that case nothing is read and no data callback happens.
			is= responseCode<400?conn.getInputStream():conn.getErrorStream();
			
			if(is!=null){
				checkNotCancelled(task, "Pre-Download");
				
				// One 16 KB buffer is reused, so each onTaskData call sees up to 16384 bytes,
				// valid only for len bytes and only until the next read.
				byte[] data = new byte[16*1024];
				int len = 0;
				String encoding=conn.getHeaderField("Content-Encoding");
				
				// After gzip wrapping, bytesDownloaded counts decompressed bytes, not bytes
				// received.
				if(encoding!=null&&encoding.contains("gzip")){
					is=new GZIPInputStream(is);
				}
				
				while ((len = is.read(data)) != -1) {
					// Bytes are counted before the cancel check, so a chunk read just before
					// cancellation is counted but not delivered.
					task.bytesDownloaded += len;
					
					checkNotCancelled(task, "Downloading");
					
					if(stateListener!=null){
						stateListener.onTaskData(task,data,len);
					}
				}
			}
		}catch(IOException e){
			if(debug2){
				Log.w(TAG, "download IOException", e);
			}
			throw new HttpException(HttpErrorType.ERROR_DOWNLOAD, "dld_ioe:"+e.getMessage(), e);
		}finally{
			if(is!=null){
				CommonUtils.closeQuietly(is);
			}
		}
	}

}
