package androidx.cardview;

public final class R {
  private R() {}

  public static final class attr {
    /**  Default background color for {@link CardView}. 
     <p>May be a color value, in the form of "<code>#<i>rgb</i></code>", "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or "<code>#<i>aarrggbb</i></code>".
     */
    public static final int cardBackgroundColor = 0x7f030065;
    /**  Default CardView radius. 
     <p>May be a dimension (with units, such as "<code>dp</code>" or "<code>sp</code>"), or a dimension resource reference, or just a plain number (with default unit of pixels).
     */
    public static final int cardCornerRadius = 0x7f030066;
    /**  Default CardView elevation. 
     <p>May be a dimension (with units, such as "<code>dp</code>" or "<code>sp</code>"), or a dimension resource reference, or just a plain number (with default unit of pixels).
     */
    public static final int cardElevation = 0x7f030067;
    /**  Default CardView max elevation. 
     <p>May be a dimension (with units, such as "<code>dp</code>" or "<code>sp</code>"), or a dimension resource reference, or just a plain number (with default unit of pixels).
     */
    public static final int cardMaxElevation = 0x7f030068;
    /**  Prevent adding extra padding for API 21 and above. 
     <p>May be a boolean value: <code>true</code> or <code>false</code>.
     */
    public static final int cardPreventCornerOverlap = 0x7f030069;
    /**  Add extra padding for API 20 and earlier versions. 
     <p>May be a boolean value: <code>true</code> or <code>false</code>.
     */
    public static final int cardUseCompatPadding = 0x7f03006a;
    /**  Default <code>CardView</code> style. 
     */
    public static final int cardViewStyle = 0x7f03006b;
    /**  Inner padding between the edges of the Card and children of the
 CardView. 
     <p>May be a dimension (with units, such as "<code>dp</code>" or "<code>sp</code>"), or a dimension resource reference, or just a plain number (with default unit of pixels).
     */
    public static final int contentPadding = 0x7f0300ae;
    /**  Inner padding between the bottom edge of the Card and children of the
 CardView. 
     <p>May be a dimension (with units, such as "<code>dp</code>" or "<code>sp</code>"), or a dimension resource reference, or just a plain number (with default unit of pixels).
     */
    public static final int contentPaddingBottom = 0x7f0300af;
    /**  Inner padding between the left edge of the Card and children of the
 CardView. 
     <p>May be a dimension (with units, such as "<code>dp</code>" or "<code>sp</code>"), or a dimension resource reference, or just a plain number (with default unit of pixels).
     */
    public static final int contentPaddingLeft = 0x7f0300b0;
    /**  Inner padding between the right edge of the Card and children of the
 CardView. 
     <p>May be a dimension (with units, such as "<code>dp</code>" or "<code>sp</code>"), or a dimension resource reference, or just a plain number (with default unit of pixels).
     */
    public static final int contentPaddingRight = 0x7f0300b1;
    /**  Inner padding between the top edge of the Card and children of the
 CardView. 
     <p>May be a dimension (with units, such as "<code>dp</code>" or "<code>sp</code>"), or a dimension resource reference, or just a plain number (with default unit of pixels).
     */
    public static final int contentPaddingTop = 0x7f0300b2;

    private attr() {}
  }

  public static final class color {
    /**  Background color for {@link CardView}. 
     */
    public static final int cardview_dark_background = 0x7f05005a;
    /**  Background color for {@link CardView}. 
     */
    public static final int cardview_light_background = 0x7f05005b;
    /**  Shadow color for {@link CardView}. 
     */
    public static final int cardview_shadow_end_color = 0x7f05005c;
    /**  Shadow color {@link CardView}. 
     */
    public static final int cardview_shadow_start_color = 0x7f05005d;

    private color() {}
  }

  public static final class dimen {
    /**  CardView compatibility edge size. 
     */
    public static final int cardview_compat_inset_shadow = 0x7f0602e2;
    /**  Default CardView elevation in dp. 
     */
    public static final int cardview_default_elevation = 0x7f0602e3;
    /**  Default CardView radius. 
     */
    public static final int cardview_default_radius = 0x7f0602e4;

    private dimen() {}
  }

  public static final class style {
    public static final int Base_CardView = 0x7f0f000c;
    /**  Default style for CardView. 
     */
    public static final int CardView = 0x7f0f00c4;
    /**  Dark theme for cards. 
     */
    public static final int CardView_Dark = 0x7f0f00c5;
    /**  Light theme for cards. 
     */
    public static final int CardView_Light = 0x7f0f00c6;

    private style() {}
  }

  /**  Attributes that can be used with a CardView.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #CardView_android_minWidth android:minWidth}</code></td><td></td></tr>
         <tr><td><code>{@link #CardView_android_minHeight android:minHeight}</code></td><td></td></tr>
         <tr><td><code>{@link #CardView_cardBackgroundColor com.seltavo.iwallapp:cardBackgroundColor}</code></td><td>Default background color for {@link CardView}.</td></tr>
         <tr><td><code>{@link #CardView_cardCornerRadius com.seltavo.iwallapp:cardCornerRadius}</code></td><td>Default CardView radius.</td></tr>
         <tr><td><code>{@link #CardView_cardElevation com.seltavo.iwallapp:cardElevation}</code></td><td>Default CardView elevation.</td></tr>
         <tr><td><code>{@link #CardView_cardMaxElevation com.seltavo.iwallapp:cardMaxElevation}</code></td><td>Default CardView max elevation.</td></tr>
         <tr><td><code>{@link #CardView_cardPreventCornerOverlap com.seltavo.iwallapp:cardPreventCornerOverlap}</code></td><td>Prevent adding extra padding for API 21 and above.</td></tr>
         <tr><td><code>{@link #CardView_cardUseCompatPadding com.seltavo.iwallapp:cardUseCompatPadding}</code></td><td>Add extra padding for API 20 and earlier versions.</td></tr>
         <tr><td><code>{@link #CardView_contentPadding com.seltavo.iwallapp:contentPadding}</code></td><td>Inner padding between the edges of the Card and children of the
 CardView.</td></tr>
         <tr><td><code>{@link #CardView_contentPaddingBottom com.seltavo.iwallapp:contentPaddingBottom}</code></td><td>Inner padding between the bottom edge of the Card and children of the
 CardView.</td></tr>
         <tr><td><code>{@link #CardView_contentPaddingLeft com.seltavo.iwallapp:contentPaddingLeft}</code></td><td>Inner padding between the left edge of the Card and children of the
 CardView.</td></tr>
         <tr><td><code>{@link #CardView_contentPaddingRight com.seltavo.iwallapp:contentPaddingRight}</code></td><td>Inner padding between the right edge of the Card and children of the
 CardView.</td></tr>
         <tr><td><code>{@link #CardView_contentPaddingTop com.seltavo.iwallapp:contentPaddingTop}</code></td><td>Inner padding between the top edge of the Card and children of the
 CardView.</td></tr>
         </table>
         @see #CardView_android_minWidth
         @see #CardView_android_minHeight
         @see #CardView_cardBackgroundColor
         @see #CardView_cardCornerRadius
         @see #CardView_cardElevation
         @see #CardView_cardMaxElevation
         @see #CardView_cardPreventCornerOverlap
         @see #CardView_cardUseCompatPadding
         @see #CardView_contentPadding
         @see #CardView_contentPaddingBottom
         @see #CardView_contentPaddingLeft
         @see #CardView_contentPaddingRight
         @see #CardView_contentPaddingTop
     */
  public static final class styleable {
    private styleable() {}

    public static final int[] CardView = {
      0x0101013f, 0x01010140, 0x7f030065, 0x7f030066,
      0x7f030067, 0x7f030068, 0x7f030069, 0x7f03006a,
      0x7f0300ae, 0x7f0300af, 0x7f0300b0, 0x7f0300b1,
      0x7f0300b2
    };
    /**  <code>android:minWidth</code>
         @attr name android:minWidth
     */
    public static final int CardView_android_minWidth = 0;
    /**  <code>android:minHeight</code>
         @attr name android:minHeight
     */
    public static final int CardView_android_minHeight = 1;
    /**  Default background color for {@link CardView}. 
         <p>May be a color value, in the form of "<code>#<i>rgb</i></code>", "<code>#<i>argb</i></code>",
         "<code>#<i>rrggbb</i></code>", or "<code>#<i>aarrggbb</i></code>".
         
         @attr name com.seltavo.iwallapp:cardBackgroundColor
     */
    public static final int CardView_cardBackgroundColor = 2;
    /**  Default CardView radius. 
         <p>May be a dimension (with units, such as "<code>dp</code>" or "<code>sp</code>"),
         or a dimension resource reference, or just a plain number (with default unit of pixels).
         
         @attr name com.seltavo.iwallapp:cardCornerRadius
     */
    public static final int CardView_cardCornerRadius = 3;
    /**  Default CardView elevation. 
         <p>May be a dimension (with units, such as "<code>dp</code>" or "<code>sp</code>"),
         or a dimension resource reference, or just a plain number (with default unit of pixels).
         
         @attr name com.seltavo.iwallapp:cardElevation
     */
    public static final int CardView_cardElevation = 4;
    /**  Default CardView max elevation. 
         <p>May be a dimension (with units, such as "<code>dp</code>" or "<code>sp</code>"),
         or a dimension resource reference, or just a plain number (with default unit of pixels).
         
         @attr name com.seltavo.iwallapp:cardMaxElevation
     */
    public static final int CardView_cardMaxElevation = 5;
    /**  Prevent adding extra padding for API 21 and above. 
         <p>May be a boolean value: <code>true</code> or <code>false</code>.
         
         @attr name com.seltavo.iwallapp:cardPreventCornerOverlap
     */
    public static final int CardView_cardPreventCornerOverlap = 6;
    /**  Add extra padding for API 20 and earlier versions. 
         <p>May be a boolean value: <code>true</code> or <code>false</code>.
         
         @attr name com.seltavo.iwallapp:cardUseCompatPadding
     */
    public static final int CardView_cardUseCompatPadding = 7;
    /**  Inner padding between the edges of the Card and children of the
 CardView. 
         <p>May be a dimension (with units, such as "<code>dp</code>" or "<code>sp</code>"),
         or a dimension resource reference, or just a plain number (with default unit of pixels).
         
         @attr name com.seltavo.iwallapp:contentPadding
     */
    public static final int CardView_contentPadding = 8;
    /**  Inner padding between the bottom edge of the Card and children of the
 CardView. 
         <p>May be a dimension (with units, such as "<code>dp</code>" or "<code>sp</code>"),
         or a dimension resource reference, or just a plain number (with default unit of pixels).
         
         @attr name com.seltavo.iwallapp:contentPaddingBottom
     */
    public static final int CardView_contentPaddingBottom = 9;
    /**  Inner padding between the left edge of the Card and children of the
 CardView. 
         <p>May be a dimension (with units, such as "<code>dp</code>" or "<code>sp</code>"),
         or a dimension resource reference, or just a plain number (with default unit of pixels).
         
         @attr name com.seltavo.iwallapp:contentPaddingLeft
     */
    public static final int CardView_contentPaddingLeft = 10;
    /**  Inner padding between the right edge of the Card and children of the
 CardView. 
         <p>May be a dimension (with units, such as "<code>dp</code>" or "<code>sp</code>"),
         or a dimension resource reference, or just a plain number (with default unit of pixels).
         
         @attr name com.seltavo.iwallapp:contentPaddingRight
     */
    public static final int CardView_contentPaddingRight = 11;
    /**  Inner padding between the top edge of the Card and children of the
 CardView. 
         <p>May be a dimension (with units, such as "<code>dp</code>" or "<code>sp</code>"),
         or a dimension resource reference, or just a plain number (with default unit of pixels).
         
         @attr name com.seltavo.iwallapp:contentPaddingTop
     */
    public static final int CardView_contentPaddingTop = 12;
  }
}
