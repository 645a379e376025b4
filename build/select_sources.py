# Copies the sources that the list names (a path per line, relative to src/main/java: a file
# or a folder; "!path" leaves it out; "#" starts a comment) into the folder that the compilers read.
import os, shutil, sys

listing, root, dest = sys.argv[1:4]
take, leave = [], []
for line in open(listing):
    line = line.split('#', 1)[0].strip()
    if line:
        (leave if line.startswith('!') else take).append(line.lstrip('!').rstrip('/'))

def under(rel, paths):
    return any(rel == p or rel.startswith(p + '/') for p in paths)

count = 0
for base, _, files in os.walk(root):
    for f in files:
        rel = os.path.relpath(os.path.join(base, f), root)
        if f.endswith(('.kt', '.java')) and under(rel, take) and not under(rel, leave):
            os.makedirs(os.path.join(dest, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(root, rel), os.path.join(dest, rel))
            count += 1
print(f"sources: {count} files from {listing}")
