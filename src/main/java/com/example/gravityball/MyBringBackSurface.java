/*
 * Animates a backdrop on a SurfaceView from its own thread: the constructor scales
 * LoadingItems.bigbg to the screen and creates seven FloatingSpot objects, and run redraws the
 * background and every spot each pass while isRunning holds. resume starts the thread, pause and
 * destroy clear the flag and join it, so pause needs a prior resume; destroy also releases the
 * spots.
 */
package com.example.gravityball;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class MyBringBackSurface extends SurfaceView implements Runnable {
	private Thread ourThread = null;
	private SurfaceHolder ourHolder;
	boolean isRunning = false;
	private Bitmap mainBg;
	
	private FloatingSpot[] fspots;
	
	public MyBringBackSurface(Context context) {
		super(context);
	}
	
	public MyBringBackSurface(Context context, int screenWidth, int screenHeight) 
	{
		super(context);

		ourHolder = getHolder();
		
		fspots=new FloatingSpot[7];
		for(int i=0;i<fspots.length;i++)
		{
			fspots[i]=new FloatingSpot(context, screenWidth, screenHeight, 3);
		}
		
		// Requires LoadingItems bitmaps to be loaded, since deleteResources leaves bigbg null.
		mainBg= LoadingItems.bigbg;
		mainBg=Bitmap.createScaledBitmap(mainBg, screenWidth, screenHeight, true);
	}
	
	
	public void pause() {
		isRunning = false;
		try {
			ourThread.join();
		} catch (InterruptedException e) {
		e.printStackTrace();
	}
	ourThread.interrupt();
	ourThread = null;
	}
	public void resume() {
		isRunning = true;
		ourThread = new Thread(this);
		ourThread.start();
	//starting the thread
	}
	@Override
	public void run() {
		while (isRunning) {
		// While the surface is not yet valid the loop just checks again without drawing.
		if (ourHolder.getSurface().isValid()) 
		{
			Canvas canvas = ourHolder.lockCanvas();
			//lock the canvas
			canvas.drawBitmap(mainBg, 0, 0, null);
						
			for(int i=0;i<fspots.length;i++)
			{
				if(fspots[i]!=null)
				{
					// Each spot's position is advanced before it is drawn at its new place.
					fspots[i].update();
					canvas.drawBitmap(fspots[i].img, fspots[i].posX, fspots[i].posY, null);
					
				}
			}
			
			
			ourHolder.unlockCanvasAndPost(canvas);
			//unlocking the canvas and posting our drawings to it
		}
		}
	}
	public void destroy()
	{
		isRunning = false;
		if(ourThread!=null)
		{
			try {
				ourThread.join();
			} catch (InterruptedException e)
			{
				e.printStackTrace();
			}
			ourThread.interrupt();
			ourThread = null;
		}
		if(fspots!=null) 
		{
			for(int i=0;i<fspots.length;i++)
			{
				if(fspots[i]!=null) fspots[i].selfDestruct();
				fspots[i]=null;
			}
			fspots=null;
		}
		ourHolder=null;
		mainBg=null;
	}
}
