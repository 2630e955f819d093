/*
 * Shows frames from an OpenGL image pipeline in an Android layout by drawing each incoming
 * framebuffer texture onto a child GL surface. A producer calls setInputRotation, setInputSize and
 * setInputFramebuffer (which locks the buffer), then newFrameReady. newFrameReady first runs every
 * task queued through runOnDraw, such as shader setup and vertex rebuilds, then draws one quad
 * with a pass-through shader and unlocks the buffer. The quad's corners come from the fill mode,
 * the view size and the input size. The texture coordinates come from the rotation.
 * imageFromCurrentlyProcessedOutput uses the same queue to read pixels back and blocks until a
 * frame has run it.
 */
package org.lasque.tusdk.core.seles.output;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;

import org.lasque.tusdk.core.seles.SelesContext;
import org.lasque.tusdk.core.seles.SelesEGLContextFactory;
import org.lasque.tusdk.core.seles.SelesFramebuffer;
import org.lasque.tusdk.core.seles.SelesGLProgram;
import org.lasque.tusdk.core.seles.filters.SelesFilter;
import org.lasque.tusdk.core.struct.TuSdkSize;
import org.lasque.tusdk.core.utils.RectHelper;
import org.lasque.tusdk.core.utils.TLog;
import org.lasque.tusdk.core.utils.image.ImageOrientation;
import org.lasque.tusdk.core.view.TuSdkViewInterface;

/**
 * Seles视图
 */
public class SelesView extends FrameLayout implements SelesContext.SelesInput, SelesViewInterface, TuSdkViewInterface
{
	private SelesSurfaceView surfaceView;
	protected ImageOrientation mInputRotation;
	/**
	 * GL tasks waiting for the next newFrameReady; they run only when a frame with a framebuffer
	 * arrives.
	 */
	private BlockingQueue<Runnable> runOnDrawQueue;
	/**
	 * Input size as it will appear on screen: width and height are already swapped when the
	 * rotation is transposed.
	 */
	private TuSdkSize inputSize = new TuSdkSize();
    /**
     * Four x,y corners of the drawn quad, rebuilt by updateVertexBuffer whenever the fill mode,
     * view size or input size changes.
     */
    private FloatBuffer vertexBuffer;
    private FloatBuffer textureCoordBuffer;
    SelesGLProgram glProgram;
    int positionAttribute, textureCoordAttribute;
    int textureUniform;
    /**
     * Held locked from setInputFramebuffer until renderToTexture unlocks it and sets it back to
     * null.
     */
    private SelesFramebuffer inputFramebuffer;
    private float backgroundRed;
    private float backgroundGreen;
    private float backgroundBlue;
    /**
     * Alpha starts at 1 and the colour channels at 0, so the clear colour is opaque black until
     * setBackgroundColor is called.
     */
    private float backgroundAlpha = 1f;
    
    /**
     * Each table gives four s,t pairs in the same corner order as vertexCoordinates. For Up, the
     * bottom-left vertex gets (0,1), so the texture's t axis runs downward on screen.
     */
    private static final float[] upTextureCoordinates = new float[] {
        0.0f, 1.0f,
        1.0f, 1.0f,
        0.0f, 0.0f,
        1.0f, 0.0f,
    };

    private static final float[]  rightTextureCoordinates = new float[] {
        1.0f, 1.0f,
        1.0f, 0.0f,
        0.0f, 1.0f,
        0.0f, 0.0f,
    };

    private static final float[]  leftTextureCoordinates = new float[] {
        0.0f, 0.0f,
        0.0f, 1.0f,
        1.0f, 0.0f,
        1.0f, 1.0f,
    };

    private static final float[]  downMirroredTextureCoordinates = new float[] {
        0.0f, 0.0f,
        1.0f, 0.0f,
        0.0f, 1.0f,
        1.0f, 1.0f,
    };

    private static final float[]  upMirroredTextureCoordinates = new float[] {
        1.0f, 1.0f,
        0.0f, 1.0f,
        1.0f, 0.0f,
        0.0f, 0.0f,
    };

    private static final float[]  rightMirroredTextureCoordinates = new float[] {
        1.0f, 0.0f,
        1.0f, 1.0f,
        0.0f, 0.0f,
        0.0f, 1.0f,
    };

    private static final float[]  leftMirroredTextureCoordinates = new float[] {
        1.0f, 1.0f,
        1.0f, 0.0f,
        0.0f, 1.0f,
        0.0f, 0.0f,
    };

    private static final float[]  downTextureCoordinates = new float[] {
        1.0f, 0.0f,
        0.0f, 0.0f,
        1.0f, 1.0f,
        0.0f, 1.0f,
    };
    
    private SelesFillModeType fillMode;
    private TuSdkSize viewSize;

    /**
     * Full-screen triangle strip in clip space: bottom-left, bottom-right, top-left, top-right.
     */
    private static final float[]  vertexCoordinates = new float[] {
        -1.0f, -1.0f,
        1.0f, -1.0f,
        -1.0f,  1.0f,
        1.0f,  1.0f,
    };
    
    public SelesView(Context context)
	{
		super(context);
		initView(context, null);
	}

	public SelesView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView(context, attrs);
	}
	
	public SelesView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initView(context, attrs);
	}
	
	/**
	 * 更新顶点缓存
	 */
    final void updateVertexBuffer()
    {
        // Stretch leaves all ratios at 1, so the quad covers the whole viewport. The other modes
        // scale x and y separately.
        float ratio = 1.0f, xRatio = 1.0f, yRatio = 1.0f;
        TuSdkSize targetSize = viewSize.copy();
        Rect rect = RectHelper.makeRectWithAspectRatioInsideRect(inputSize, new Rect(0, 0, targetSize.width, targetSize.height));

        switch (fillMode) 
        {
            case PreserveAspectRatio:
                ratio = 1.0f;
                // If the fitted rect is 1080x607 in a 1080x1920 view, xRatio is 1 and yRatio is
                // about 0.316. The quad then spans y from -0.316 to 0.316, and the background
                // colour shows above and below.
                xRatio = (float)rect.width() / targetSize.width;
                yRatio = (float)rect.height() / targetSize.height;
                break;
            case PreserveAspectRatioAndFill:
                ratio = 1.0f;
                // With the same 1080x607 rect in a 1080x1920 view, xRatio is 1920/607, about 3.16,
                // and yRatio is 1080/1080 = 1. The quad reaches past the viewport in x, and those
                // parts are clipped.
                xRatio = (float)targetSize.height / rect.height();
                yRatio = (float)targetSize.width / rect.width();
                break;
            default:
                // Stretch
                break;
        }
        
        float[] outTvertexCoordinates = new float[8];
        outTvertexCoordinates[0] = -ratio * xRatio;
        outTvertexCoordinates[1] = -ratio * yRatio;
        outTvertexCoordinates[2] = ratio * xRatio;
        outTvertexCoordinates[3] = -ratio * yRatio;
        outTvertexCoordinates[4] = -ratio * xRatio;
        outTvertexCoordinates[5] = ratio * yRatio;
        outTvertexCoordinates[6] = ratio * xRatio;
        outTvertexCoordinates[7] = ratio * yRatio;
        
        // clear() resets the position so put writes from index 0. position(0) then lets
        // glVertexAttribPointer read from the start.
        vertexBuffer.clear();
        vertexBuffer = (FloatBuffer)vertexBuffer.put(outTvertexCoordinates).position(0);
    }
	
    /**
     * 纹理坐标
     * 
     * @param rotation
     * @return
     */
    public static float[] textureCoordinates(ImageOrientation rotation)
    {
        // A null rotation is drawn as Up. The returned array is the shared static table, not a
        // copy, so a caller writing into it changes every later draw.
        if (rotation == null)
        	rotation = ImageOrientation.Up;
        
        switch (rotation) 
        {
            case Left: return leftTextureCoordinates;
            case Right: return rightTextureCoordinates;
            case Down: return downTextureCoordinates;
            case Up: return upTextureCoordinates;
            case LeftMirrored: return leftMirroredTextureCoordinates;
            case RightMirrored: return rightMirroredTextureCoordinates;
            case DownMirrored: return downMirroredTextureCoordinates;
            case UpMirrored: return upMirroredTextureCoordinates;
            default: return upTextureCoordinates;
        }
    }
    
    /**
     * 初始化视图
     * 
     * @param context
     * @param attrs
     */
    protected void initView(Context context, AttributeSet attrs)
	{
		// The queue must exist before the runOnDraw call at the end of this method.
		runOnDrawQueue = new LinkedBlockingQueue<Runnable>();
		surfaceView = new SelesSurfaceView(context, attrs);
		addView(surfaceView);
		// GLSurfaceView needs the client version set before any renderer is attached in
		// setRenderer.
		surfaceView.setEGLContextClientVersion(2);
		surfaceView.setEGLContextFactory(new SelesEGLContextFactory(2));
		
		viewSize = new TuSdkSize();
		mInputRotation = ImageOrientation.Up;
		fillMode = SelesFillModeType.PreserveAspectRatio;
		
        vertexBuffer = SelesFilter.buildBuffer(vertexCoordinates);
        textureCoordBuffer = SelesFilter.buildBuffer(upTextureCoordinates);
        
        // Shader setup is deferred to the GL thread. It runs at the first newFrameReady that has a
        // framebuffer, before that frame is drawn.
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                
            	SelesContext.setActiveEGLContext(SelesContext.sharedFramebufferCache().getEGLContext());

                String vertexShaderString = 
                	"attribute vec4 position;\n" +
                    "attribute vec2 inputTextureCoordinate;\n" + 
                    "varying vec2 textureCoordinate;\n" +
                    "void main()\n" +
                    "{\n" +
                    "gl_Position = position;\n" +
                    "textureCoordinate = inputTextureCoordinate;\n" +
                    "}\n";
                
                String fragmentShaderString = 
                	"varying highp vec2 textureCoordinate;\n" +
                    "uniform sampler2D inputImageTexture;\n" +
                    "void main()\n" +
                    "{\n" +
                    "gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                    "}\n";
            	
                // The program is built once. Later runs of this task, if any were queued, keep the
                // existing program.
                if (glProgram == null)
                {
                	glProgram = new SelesGLProgram(vertexShaderString, fragmentShaderString);
                	if (glProgram.isInitialized()) 
                	{
                        positionAttribute = glProgram.getAttribLocation("position");
                        textureCoordAttribute = glProgram.getAttribLocation("inputTextureCoordinate");
                        textureUniform = glProgram.getUniformLocation("inputImageTexture");
                        // Attribute arrays are enabled once here. renderToTexture only repoints
                        // them each frame.
                        GLES20.glEnableVertexAttribArray(positionAttribute);
                        GLES20.glEnableVertexAttribArray(textureCoordAttribute);
                	}
                }
            }
        });
	}

    /**
     * 销毁同步
     * 
     * @throws Throwable
     */
    @Override
	protected void finalize() throws Throwable
    {
		super.finalize();
	}
	
	/**
	 * 是否已创建Surface
	 */
	@Override
	public boolean isCreatedSurface() 
	{
		return this.surfaceView.isCreated();
	}
	
	/**
     * 获取填充模式
     * 
     * @return
     */
    public SelesFillModeType getFillMode()
    {
    	return fillMode;
    }

	@Override
	public int getRenderMode() 
	{
		return this.surfaceView.getRenderMode();
	}
    
    /**
     * 获取FPS 数量设置
     * 
     * @return
     */
	@Override
	public int getRendererFPS() 
	{
		return this.surfaceView.getRendererFPS();
	}
    
    public ImageOrientation getInputRotation()
	{
		return mInputRotation;
	}
    
	/**
     * 获取输出图片大小
     * 
     * @return
     */
    public TuSdkSize getSizeInPixels() 
    {
    	// Falls back to the view's measured size when no layout size has been recorded; that
    	// fallback may itself be empty.
    	if (viewSize != null && viewSize.isSize())
    		return viewSize.copy();
    	
        return maximumOutputSize();
    }
	
    // 是否忽略更新
	@Override
	public boolean isShouldIgnoreUpdatesToThisTarget() 
	{
		// Always false, so every frame from the pipeline is accepted.
		return false;
	}
	
	@Override
	public void viewNeedRest() 
	{
		
	}
	
	@Override
	public void viewWillDestory() 
	{
		// Stops continuous redraws by switching to on-demand rendering.
		setRenderModeDirty();
	}
	
	@Override
	public void endProcessing() 
	{
		
	}
	
	@Override
	public boolean wantsMonochromeInput() 
	{
		return false;
	}

	@Override
	public int nextAvailableTextureIndex() 
	{
		// Only one input slot is used, so the index is always 0.
		return 0;
	}
	
	@Override
	public void setCurrentlyReceivingMonochromeInput(boolean monochrome)
	{
	}

    /**
     * 输出视图内容
     * 
     * @return
     */
    public Bitmap imageFromCurrentlyProcessedOutput()
    {
        // inputSize is already rotated by setInputSize, so a transposed rotation swaps the two
        // sides again here.
        final Bitmap imageResult = mInputRotation.isTransposed() ? Bitmap.createBitmap(inputSize.height, inputSize.width, Bitmap.Config.ARGB_8888) : Bitmap.createBitmap(inputSize.width, inputSize.height, Bitmap.Config.ARGB_8888);
        // Starts with zero permits, so acquire waits until the queued read task releases one. That
        // task runs only inside newFrameReady, so calling this from the thread that delivers
        // frames would wait forever.
        final Semaphore imageResultSephor = new Semaphore(0);
        
        runOnDraw(new Runnable() {
            @Override
            public void run() {
            	
                // The caller's active program is saved and restored afterwards, so the pipeline's
                // GL state is left as it was found.
                SelesGLProgram currentProgram = SelesContext.activeShaderProgram();
            	
            	SelesContext.setActiveShaderProgram(glProgram);
            	
                SelesContext.bindTexture2D(0);
                
            	SelesFramebuffer framebuffer = inputFramebuffer.newFramebufferWithTiedTexture();
            	framebuffer.activateFramebuffer();
            	
            	int width = framebuffer.size().width;
            	int height = framebuffer.size().height;
            	// RGBA bytes, 4 per pixel. For example, 720x1280 gives 3,686,400 bytes, which
            	// matches the ARGB_8888 bitmap's byte count when the sizes agree.
            	final int imageByteSize = width * height * 4;
                ByteBuffer imagePixels = ByteBuffer.allocate(imageByteSize);

                GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, imagePixels);
                imageResult.copyPixelsFromBuffer(imagePixels);
                // The waiting caller is released before the previous program is restored, so the
                // caller may resume while that restore is still pending.
                imageResultSephor.release();
                
            	SelesContext.setActiveShaderProgram(currentProgram);
            }
		});
		
        requestRender();

		try
		{
			imageResultSephor.acquire();
		}
		catch (InterruptedException e)
		{
			// On interrupt the bitmap is returned as it stands and may not hold pixel data.
			TLog.e(e, "imageFromCurrentlyProcessedOutput");
		}
				
		return imageResult;
    }
	
	@Override
	public void onPause()
	{
		surfaceView.onPause();
	}
	
	@Override
	public void onResume()
	{
		surfaceView.onResume();
	}
	
	@Override
	public TuSdkSize maximumOutputSize() 
	{
		TuSdkSize size = TuSdkSize.create(getWidth(), getHeight());
		// Uses the live width and height when laid out, otherwise the last recorded viewSize.
		if (size.isSize()) return size;
		return viewSize;
	}
	
	@Override
	public void mountAtGLThread(Runnable runnable) 
	{
		runOnDraw(runnable);
	}
	
	// 变化同步
	@Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
        super.onLayout(changed, left, top, right, bottom);

        TuSdkSize newViewSize = TuSdkSize.create(right - left, bottom - top);
        if (!newViewSize.equals(viewSize)) 
        {
        	// Zero or empty layouts are ignored, so the previous size and vertices stay in effect.
        	if (!newViewSize.isSize()) return;
        	
        	viewSize = newViewSize;
        	// The vertex update is queued only once the program exists. Before that, only
        	// setInputSize recalculates vertices.
        	if (glProgram != null)
        	{
	        	runOnDraw(new Runnable() {
					
					@Override
					public void run() 
					{
						updateVertexBuffer();
					}
				});
        	}
        }
    }
	
	@Override
	public void setInputFramebuffer(SelesFramebuffer newInputFramebuffer, int textureIndex)
	{			
		if (newInputFramebuffer == null) return;
		this.inputFramebuffer = newInputFramebuffer;
		// The lock keeps the pipeline from reusing this buffer until renderToTexture has drawn it
		// and unlocked it.
		this.inputFramebuffer.lock();
	}
	
	/**
	 * 设置填充模式
	 * 
	 * @param modelType
	 */
	public void setFillMode(final SelesFillModeType modelType)
	{
		if (modelType == null) return;
		this.fillMode = modelType;
		
    	// The vertex rebuild is queued for the GL thread, so the new mode takes effect at the next
    	// delivered frame.
    	runOnDraw(new Runnable() {
			
			@Override
			public void run() 
			{
				updateVertexBuffer();
			}
		});
	}

	@Override
	public void setInputSize(TuSdkSize newSize, int textureIndex) 
	{
		if (newSize == null || !newSize.isSize()) return;

		TuSdkSize outNewSize = newSize.copy();
        // Reads the current rotation, so setInputRotation must be called before this for the swap
        // to match the new orientation.
        if (mInputRotation.isTransposed()) 
        {
        	outNewSize.width = newSize.height;
        	outNewSize.height = newSize.width;
        }

        // Vertices are rebuilt only when the oriented size actually changes.
        if (!inputSize.equals(outNewSize))
        {
            inputSize = outNewSize;
        	// 重置顶点
        	updateVertexBuffer();
        }
	}

	@Override
	public void setInputRotation(ImageOrientation newInputRotation, int textureIndex)
	{
		// Only stored here. The matching texture coordinates are loaded at each newFrameReady.
		mInputRotation = newInputRotation;
	}

	@Override
	public void setRenderMode(int mode) 
	{
		this.surfaceView.setRenderMode(mode);
	}

	@Override
	public void setRenderer(GLSurfaceView.Renderer renderer)
	{
		if (renderer == null) return;
		this.surfaceView.setRenderer(renderer);
		// After a new renderer is attached, rendering becomes on-demand and one frame is requested
		// straight away.
		setRenderModeDirty();
		requestRender();
	}

	@Override
	public void setRendererFPS(int fps) 
	{
		this.surfaceView.setRendererFPS(fps);
	}

	@Override
	public void setRenderModeContinuously()
	{
		setRenderMode(surfaceView.RENDERMODE_CONTINUOUSLY);
	}
	
	@Override
	public void setRenderModeDirty()
	{
		setRenderMode(surfaceView.RENDERMODE_WHEN_DIRTY);
	}

	@Override
	public void newFrameReady(int frameTime)
	{
		// Without a framebuffer nothing is drawn, and queued tasks stay pending for a later frame.
		if (inputFramebuffer == null) return;

		// 先执行绘制任务
		while (!runOnDrawQueue.isEmpty())
		{
			try
			{
				// take() does not block here, because only this loop removes tasks and the queue
				// was just seen as non-empty.
				runOnDrawQueue.take().run();
			}
			catch (InterruptedException e)
			{
				TLog.e(e, "SelesView: %s", getClass());
			}
		}
		
        textureCoordBuffer.clear();
        // Reloaded on every frame, so a rotation change applies to the next drawn frame without
        // extra calls.
        textureCoordBuffer = (FloatBuffer)textureCoordBuffer.put(textureCoordinates(mInputRotation)).position(0);

		renderToTexture(vertexBuffer, textureCoordBuffer);
	}
	
	/**
	 * 渲染纹理
	 * 
	 * @param vertices 顶点缓冲区
	 * @param textureCoordinates 纹理坐标
	 */
	public void renderToTexture(FloatBuffer vertices, FloatBuffer textureCoordinates)
	{
        // Requires glProgram and inputFramebuffer to be set; newFrameReady guarantees the
        // framebuffer and runs the setup task first.
        SelesContext.setActiveShaderProgram(glProgram);
        // Framebuffer 0 is the window surface of the GL view, so the quad goes to the screen and
        // not to an offscreen texture.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, viewSize.width, viewSize.height);
		GLES20.glClearColor(backgroundRed, backgroundGreen, backgroundBlue, backgroundAlpha);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
		// Texture unit 4 and the sampler value 4 must stay in step, or the shader would sample a
		// different unit.
		GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputFramebuffer.getTexture());
		GLES20.glUniform1i(textureUniform, 4);
		GLES20.glVertexAttribPointer(positionAttribute, 2, GLES20.GL_FLOAT, false, 0, vertices);
		GLES20.glVertexAttribPointer(textureCoordAttribute, 2, GLES20.GL_FLOAT, false, 0, textureCoordinates);
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

		// 释放输入帧缓存
		inputFramebuffer.unlock();
		// Clearing the reference means each input buffer is drawn and unlocked exactly once. The
		// next frame needs a new setInputFramebuffer.
		inputFramebuffer = null;
	}
	
	@Override
	public void loadView() 
	{
	}
	
	@Override
	public void viewDidLoad() 
	{
	}
	
	@Override
	public void requestRender()
	{
		this.surfaceView.requestRender();
	}
	
    /**
     * 设置视图背景色
     * 
     * @param red RGB 红色
     * @param green RGB 绿色
     * @param blue RGB 蓝色
     * @param alpha RGB 透明度
     */
    public void setBackgroundColor(float red, float green, float blue, float alpha) 
    {
        // Takes effect at the next clear in renderToTexture. GL clamps each component to the range
        // 0 to 1.
        backgroundRed = red;
        backgroundGreen = green;
        backgroundBlue = blue;
        backgroundAlpha = alpha;
    }
	
	/**
     * 填充模式
     * 
     */
    public static enum SelesFillModeType 
    {
        /**
         * 拉伸
         */
        Stretch,
        /**
         * 保持原比例
         */
        PreserveAspectRatio,
        /**
         * 保持原比例 填充视图
         */
        PreserveAspectRatioAndFill;
    }
    
    /**
     * 添加任务到绘制队列
     * 
     * @param runnable
     */
	protected void runOnDraw(Runnable runnable) 
	{
		// Null tasks are dropped. Tasks run in the order they were added.
		if (runnable == null) return;
		synchronized (runOnDrawQueue)
		{
			runOnDrawQueue.add(runnable);
		}
	}
}
