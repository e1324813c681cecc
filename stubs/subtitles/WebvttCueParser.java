// Stand-in for the WebVTT cue parser: cue settings and cue text.
package subtitles;

import android.text.Layout;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebvttCueParser {
	public static final Pattern CUE_SETTING_PATTERN = Pattern.compile("(\\S+?):(\\S+)");

	/** Parses space-separated key:value settings (align, line, position, size); bad ones are skipped. */
	public static void parseCueSettingsList(String settings, WebvttCueInfoBuilder info) {
		Matcher m = CUE_SETTING_PATTERN.matcher(settings);
		while (m.find()) {
			String v = m.group(2).split(",")[0];
			try {
				switch (m.group(1)) {
					case "align":
						info.alignment = v.equals("start") || v.equals("left") ? Layout.Alignment.ALIGN_NORMAL
								: v.equals("end") || v.equals("right") ? Layout.Alignment.ALIGN_OPPOSITE
								: Layout.Alignment.ALIGN_CENTER;
						break;
					case "line":
						info.lineType = v.endsWith("%") ? 0 : 1;
						info.line = info.lineType == 0 ? percent(v) : Integer.parseInt(v);
						break;
					case "position":
						info.position = percent(v);
						break;
					case "size":
						info.size = percent(v);
						break;
					default:
						break;
				}
			} catch (NumberFormatException skipped) {
			}
		}
	}

	/** The display text of cue markup: tags stripped, entities decoded. */
	public static CharSequence parseCueText(String id, String markup, List styles) {
		// Tags are dropped and the id and styles ignored here; Media3 turns tags and styles into
		// spans.
		return markup.replaceAll("<[^>]*>", "").replace("&lt;", "<").replace("&gt;", ">")
				.replace("&nbsp;", "\u00a0").replace("&amp;", "&");
	}

	private static float percent(String v) {
		if (!v.endsWith("%")) {
			throw new NumberFormatException(v);
		}
		return Float.parseFloat(v.substring(0, v.length() - 1)) / 100f;
	}
}
