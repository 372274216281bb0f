/*
 * Holds ten shared number bitmaps. _process_globals allocates empty wrappers, and
 * _loadnumberbitmaps then fills them from the assets folder, so it must run after that allocation.
 */
package valnefen.games.glowcode;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class imagecache {
private static imagecache mostCurrent = new imagecache();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
    public Common __c = null;
   
	/**
	 * Null until _process_globals runs; _loadnumberbitmaps indexes it without a check.
	 */
	public static CanvasWrapper.BitmapWrapper[] _numberbitmaps = null;
public valnefen.games.glowcode.main _main = null;
// Slots 0-4 hold the plain number images, slots 5-9 the clicked ones.
public static String  _loadnumberbitmaps(BA _ba) throws Exception{
int _i = 0;
{
final int step = 1;
final int limit = (int) (4);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
// For _i = 2 this loads "numbers/2.png" into slot 2.
_numberbitmaps[_i].Initialize(Common.File.getDirAssets(),"numbers/"+BA.NumberToString(_i)+".png");
 }
};
{
final int step = 1;
final int limit = (int) (4);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
// The offset of 5 places, for _i = 2, "numbers/2clicked.png" into slot 7.
_numberbitmaps[_i+5].Initialize(Common.File.getDirAssets(),"numbers/"+BA.NumberToString(_i)+"clicked.png");
 }
};
return "";
}
public static String  _process_globals() throws Exception{
// Ten slots match the two five-image loops in _loadnumberbitmaps.
_numberbitmaps = new CanvasWrapper.BitmapWrapper[(int) (10)];
{
int length = _numberbitmaps.length;
for (int i = 0;i < length;i++) {
// Each slot gets an empty wrapper so that Initialize in _loadnumberbitmaps has an object to act
// on.
_numberbitmaps[i] = new CanvasWrapper.BitmapWrapper();
}
}
;
return "";
}
}
