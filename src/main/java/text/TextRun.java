package text;

import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.ShapeGroup;

import java.util.List;

/** Stands for com.airbnb.lottie.model.content.ShapeGroup. */
public class TextRun extends ShapeGroup {
    public TextRun(String name, List<ContentModel> items, boolean hidden) { super(name, items, hidden); }
}
