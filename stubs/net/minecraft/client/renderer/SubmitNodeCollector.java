// Stand-in for Minecraft's SubmitNodeCollector: keeps what is submitted.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

public class SubmitNodeCollector {
    public final List<Submission> submissions = new ArrayList<>();

    public void submit(Object drawn, String name, PoseStack poseStack, int light) {
        submissions.add(new Submission(drawn, name, new Matrix4f(poseStack.last()), light));
    }

    public record Submission(Object drawn, String name, Matrix4f pose, int light) {
    }
}
