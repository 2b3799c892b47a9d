/*
 * Empties a directory on a background coroutine; PickPhotoViewModel launches it on the IO
 * dispatcher when its temporary export directory already exists. Each direct child is passed to
 * MediaFiles.deleteRecursively, so subfolders go along with their contents.
 */
package com.dorvetor.videomaker.viewmodel;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import app.media.MediaFiles;

@DebugMetadata(c = "com.dorvetor.videomaker.viewmodel.PickPhotoViewModel$1", f = "PickPhotoViewModel.kt", l = {}, m = "invokeSuspend")
public final class ClearCacheCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File directory;
    public ClearCacheCoroutine(File file, Continuation<? super ClearCacheCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.directory = file;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create copies the captured directory into a new instance tied to the given continuation;
        // the scope argument is not kept.
        return (Continuation<Unit>) (Continuation) new ClearCacheCoroutine(directory, (Continuation) continuation);
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearCacheCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);

        File storageDir = MediaFiles.externalStorageDir;

        File file = directory;

        // Delete everything inside the directory, keeping the directory itself
        File[] filesList = file.listFiles();
        // listFiles returns null when the path is not a directory or an I/O error occurs, and then
        // nothing is deleted.
        if (filesList != null) {
            for (File toDelete : filesList) {
                File loopStorageDir = MediaFiles.externalStorageDir;
                Intrinsics.checkNotNull(toDelete);
                MediaFiles.deleteRecursively(toDelete);
            }
        }
        return Unit.INSTANCE;
    }
}
