/*
 * Draws a filled area chart on a white background. setData turns a row of numbers into Y labels
 * and into values shifted to the chart's base; onDraw then paints a filled band between each pair
 * of neighbouring values, followed by the X and Y labels. The two methods share the public fields,
 * so setData must run before a draw shows any bands. A value of -999 marks a gap: it is skipped
 * when finding the range, and no band touches it.
 */
package com.zaldetec.very.wallet.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.view.View;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.util.ScreenUtil;

public final class ChartView extends View
{

  
  public int                  marginLeft      = 50;
  public int                  bottom          = 230 + 20;
  public int                  stepX           = 55;
  public int                  stepY           = 40;

  
  public int                  width           = 330 + 50;
  public int                  height          = 250;
 

 
  public String[]             xLabels;
  public String[]             yLabels;
  public String               unit;
  public double[]             normalizedValues;
  public double							 yRange					 = 5.0;
 
  Context context;

	public int padding;
 
  /**
   * Columns are a seventh of the screen width apart. stepY here is provisional, because onDraw
   * recomputes it from the real height.
   */
  public ChartView(Context context)
  {
      super(context);
      this.context = context;
      int[] screenSize = ScreenUtil.getScreenSize(this.context);
      width = screenSize[0];
      stepX = width/7;
      stepY = height/5;
      padding = screenSize[1];
  }
 
  /**
   * 设置数据源
   * 
   * @param xLabels
   *            X标签
   * @param yLabels
   *            Y标签
   * @param values
   *            一维值数组
   * @param unit
   *            单位
   */
  public final void setData(String[] xLabels, String[] yLabels,
      double[] values, String unit)
  {
      this.xLabels = xLabels;
      this.yLabels = yLabels;
      this.unit = unit;
      
      
			// values must hold at least one element. The max scan starts at the first value; if
			// that is -999, the next value replaces it, and later -999 entries are skipped. The
			// min scan below works the same way.
			double max = values[0]; 
		  for (int i = 1; i < values.length; i++) {
      if (max == -999 || values[i] > max && values[i] != -999)
          max = values[i]; 
  }  
 
			double min = values[0]; 
      for (int i = 1; i < values.length; i++) {
          if (min == -999 || values[i] < min && values[i] != -999)
              min = values[i];   
      }
      
      String maxString = "max-"+max;
      String minString = "min-"+min;
      // The data lands between two and four sections above the bottom. For values 10, 20, 30 the
      // section is 10, the bottom is 10 - 20 = -10 and the top is -10 + 5*10 = 40, so min sits at
      // 2/5 and max at 4/5 of the height.
      double SectionLength = (max - min) / 2;
      if (SectionLength == 0) SectionLength = 1;
      double YstartNumber = min - SectionLength * 2;
      String YstartNumberString = "center-"+((max + min) / 2);
      String sectionString = "section-"+SectionLength;
      String yFirstString = "bottom-"+YstartNumber;
      
      // When every value is equal the section falls back to 1, so yRange stays nonzero.
      yRange = SectionLength * 5;
      double YrealLength = yRange;
      String YrealLengthString = "YrealLength-"+YrealLength;
     
     // Slot 0 stays blank because it sits on the bottom edge. Each slot from 1 to 4 holds the
     // value i sections above the bottom, rounded to three decimals, giving 0.0, 10.0, 20.0, 30.0
     // in the example above.
     this.yLabels = new String[] {" ", YstartNumber+SectionLength + "", YstartNumber+2*SectionLength + "", YstartNumber+3*SectionLength + "", YstartNumber+4*SectionLength + ""}; 
     for (int i = 1; i < this.yLabels.length; i++) {
      this.yLabels[i] = ""+((double)Math.round((YstartNumber + SectionLength * i)*1000))/1000;
 
  }  
    
      normalizedValues = new double[values.length];
     
      // Values are shifted so that the chart bottom becomes 0; the -999 gap marker is kept as is.
      for (int i = 0; i < values.length; i++)  
      normalizedValues[i] = values[i] == -999 ? -999 : values[i] - YstartNumber;

  
  }
 
  @Override
  protected final void onDraw(Canvas canvas)
  {
      super.onDraw(canvas);
      String what = "--"+getHeight()+"-" + getWidth();
      // The real view height replaces the constructor's guesses. A normalized value v is drawn at
      // y = height - height*v/yRange, so v = 0 lands on the bottom edge and v = yRange on the top.
      bottom = getHeight();
      height = getHeight();
      stepY = height/5;
      
      
      // 白底背景
      canvas.drawColor(Color.WHITE);
      // 画X轴标签
      Paint paintXY = new Paint();
      paintXY.setStyle(Style.STROKE);
      paintXY.setAntiAlias(true);
      paintXY.setColor(context.getResources().getColor(R.color.baseyellow));
      paintXY.setTextSize(24);
      
      // 画线条样式
      Paint paintLine = new Paint();
      paintLine.setStyle(Style.STROKE);
      paintLine.setAntiAlias(true);
      paintLine.setColor(Color.DKGRAY);
      
      // 画区域颜色
      Paint paintRect = new Paint();
      paintRect.setStyle(Style.FILL);
      paintRect.setAntiAlias(true);
      paintRect.setColor(context.getResources().getColor(R.color.unitbaotu));
      
      // For a width of 1080, stepX is 154 and i runs from 0 to 7, since 7*154 = 1078. Band i spans
      // columns i-1 to i, inset one pixel on each side, so neighbouring bands keep a two-pixel
      // gap.
      for (int i = 0; i * stepX < width; i++)
      {
          // An index past the end of normalizedValues, or a null array before setData, throws here
          // and is caught, so only columns that have data get a band.
          try {
            if(i > 0 && normalizedValues[i - 1]!=-999 && normalizedValues[i]!=-999){
			                  // 画区域颜色
			                  Path pathRect = new Path();
			                  pathRect.moveTo(marginLeft + stepX * (i - 1) + 1, bottom);
			                  
			                  pathRect.lineTo(marginLeft + stepX * (i - 1) + 1,
			                          (float) (height - height
			                                  * normalizedValues[i - 1] / yRange));
			                  pathRect.lineTo(marginLeft + stepX * i - 1,
			                          (float) (height - height
			                                  * normalizedValues[i] / yRange));
			                  pathRect.lineTo(marginLeft + stepX * i - 1, bottom);
			                  pathRect.close();
			                  
			                  canvas.drawPath(pathRect, paintRect);
			                  
			          }
          } catch(Exception e){
          	
          }
      }
      
      
      // 画X轴文字
      for (int i = 0; i * stepX < width; i++)  
      {
      	try {
          canvas.drawText(xLabels[i], marginLeft + stepX * i-30, bottom - 20,
              paintXY);
      	} catch (Exception e) {
      		
      	}
      }
      // 画Y轴文字
      for (int i = 0; i * stepY < height; i++)
      {

      	// Label i sits stepY*i above the bottom. Because yRange is five sections, that is where a
      	// normalized value of i sections is drawn.
      	try {
	          canvas.drawText(yLabels[i], marginLeft + 10, bottom - stepY * i + 10,
	              paintXY);
				} catch (Exception e) {
					
				}
      }
  }
 
 
  
}
